/*
 * Declares callbacks that report playback progress, automatic completion and play clicks to an
 * implementer.
 */
package cn.jzvd;

public interface PlayControlOutListener {

    void playProgress(int percent, long currentPosition, long duration);

    void onAutoCompletion();

    void playClick();
}
