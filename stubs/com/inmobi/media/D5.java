// Stand-in for com.inmobi.media.D5 (InMobi SDK).
package com.inmobi.media;

public class D5 {
    public static void a(com.inmobi.media.D5 p0, boolean p1, java.lang.String p2) {
    }
    public static void b(com.inmobi.media.D5 p0, boolean p1, java.lang.String p2) {
    }
    public static void b(com.inmobi.media.D5 p0) {
    }
    public static void c(com.inmobi.media.D5 p0) {
    }
    public static void a(com.inmobi.media.D5 p0) {
    }
    public static void b(com.inmobi.media.D5 p0, java.lang.String p1) {
    }
    public static void a(com.inmobi.media.D5 p0, java.lang.String p1) {
    }
    public static void c(com.inmobi.media.D5 p0, java.lang.String p1) {
    }
    public static void a(com.inmobi.media.D5 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void c(com.inmobi.media.D5 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void b(com.inmobi.media.D5 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void d(com.inmobi.media.D5 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void e(com.inmobi.media.D5 p0, java.lang.String p1, java.lang.String p2) {
    }
}
