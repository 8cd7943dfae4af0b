/*
 * A VideoView that reports every start and pause to at most one listener, after the base class has
 * acted, so a second view can mirror its playback. Setting a new listener replaces the old one.
 */
package com.fenrilor.fenrilor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The phone's video view. It tells its PlayPauseListener each time it starts or pauses, so another
 * view can follow it.
 */
public class PhoneVideoview extends VideoView {
    private PlayPauseListener playPauseListener;

    public PhoneVideoview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    @Override
    public void start() {
        // super runs first, so the listener is told only after playback has actually been started.
        super.start();
        // With no listener set, the view behaves like a plain VideoView.
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }
}
