/* Stand-in for the chat keyboard library (cn.hadcn.keyboard, not served by any registry): one
   entry of the keyboard's media panel. */
package cn.hadcn.keyboard.media;

public class MediaBean {
    private final int id;
    private final int drawableId;
    private final String text;
    private final MediaListener listener;

    public interface MediaListener {
        void onMediaClick(int id);
    }

    public MediaBean(int id, int drawableId, String text, MediaListener listener) {
        this.id = id;
        this.drawableId = drawableId;
        this.text = text;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getText() {
        return text;
    }

    public MediaListener getListener() {
        return listener;
    }
}
