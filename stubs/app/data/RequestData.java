// Stand-in for the Smaato SDK's ad request data (of BaseRequest).
package app.data;

public class RequestData {
}
