// Stand-in for a media player library task that runs once.
package channel;

public interface ChannelAdapter {
    void run();
}
