/*
 * A VideoView subclass with no added behaviour; its own type lets layouts and tests tell the
 * projector view apart from the phone view.
 */
package com.fenrilor.fenrilor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The projector's video view, which follows the phone's view.
 */
public class ProjectorView extends VideoView {

    public ProjectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
