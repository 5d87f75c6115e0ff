package com.galberio.android.view.decoration;

/**
 * The motion event arrives as a String name, not as a MotionEvent.
 */
public interface OnDragViewClickListener {
    /**
     * click btn
     * @param btnName btnName
     * @param MOTION_EVENT motion_event
     */
    void onDragViewListener(String btnName, String MOTION_EVENT);
}
