package app.trace;

/**
 * 堆栈跟踪过滤器接口。
 */
public interface StackTraceFilter {
    /**
     * 过滤一个已提取的堆栈跟踪。
     *
     * @param stack 原始 stack trace
     * @return 过滤结果数组
     */
    StackTraceElement[] filter(StackTraceElement[] stack);
}
