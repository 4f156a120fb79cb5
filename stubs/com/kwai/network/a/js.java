// Stand-in for a Kwai ads SDK task (com.kwai.network.a.js).
package com.kwai.network.a;

public class js {
}
