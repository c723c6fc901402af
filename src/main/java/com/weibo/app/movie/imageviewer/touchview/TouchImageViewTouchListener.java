/*
 * Turns raw touch events into drag, pinch-zoom, tap and double-tap behaviour on a TouchImageView,
 * reading and writing the view's shared gesture state (matrix, savedMatrix, mode, start, last,
 * oldDist, currentScale, lastTapTime, clickTimer) directly. mode is 1 after the first finger goes
 * down and 2 once a second finger lands more than 10 pixels away. Any lifted finger sets it back
 * to 0. Every event ends by applying the matrix to the view and invalidating it, and the event is
 * never consumed.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Timer;

class TouchImageViewTouchListener implements View.OnTouchListener {
    final TouchImageView touchImageView;

    TouchImageViewTouchListener(TouchImageView touchImageView) {
        this.touchImageView = touchImageView;
    }

    public boolean onTouch(View view, MotionEvent event) {
        MotionEventBase motionEventBase = MotionEventBase.wrap(event);
        // When a ScaleGestureDetector exists it sees every event first; the manual pinch branch
        // below only runs when it is null.
        if (this.touchImageView.scaleDetector != null)
            ((ScaleGestureDetector) this.touchImageView.scaleDetector).onTouchEvent(event);
        // Called on every event before the switch; the pinch branch calls it again after changing
        // the matrix, before it reads matrixX and matrixY.
        this.touchImageView.updateMatrixValues();
        PointF pointF = new PointF(motionEventBase.getX(), motionEventBase.getY());
        // Masking with 0xFF drops the pointer-index bits, leaving the action: 0 down, 1 up, 2
        // move, 5 extra pointer down, 6 pointer up.
        switch (0xFF & motionEventBase.getAction()) {
            default:
                break;
            // First finger down snapshots the matrix and records the point as both start, for tap
            // detection, and last, for drag deltas.
            case 0:
                this.touchImageView.touchUp = false;
                this.touchImageView.savedMatrix.set(this.touchImageView.matrix);
                this.touchImageView.last.set(motionEventBase.getX(), motionEventBase.getY());
                this.touchImageView.start.set(this.touchImageView.last);
                this.touchImageView.mode = 1;
                break;
            case 5:
                this.touchImageView.oldDist = this.touchImageView.spacing(motionEventBase);
                // Pinch only starts when the fingers are more than 10 pixels apart; otherwise mode
                // is left unchanged.
                if (this.touchImageView.oldDist > 10.0F) {
                    this.touchImageView.savedMatrix.set(this.touchImageView.matrix);
                    this.touchImageView.setMidPoint(this.touchImageView.mid, motionEventBase);
                    this.touchImageView.mode = 2;
                }
                break;
            case 6:
                // Any lifted finger ends drag or pinch. Moves of the remaining finger are ignored
                // until a new first-finger down.
                this.touchImageView.mode = 0;
                this.touchImageView.velocity = 0.0F;
                this.touchImageView.savedMatrix.set(this.touchImageView.matrix);
                this.touchImageView.oldDist = this.touchImageView.spacing(motionEventBase);
                break;
            case 1:
                this.touchImageView.touchUp = true;
                this.touchImageView.mode = 0;
                int i = (int) Math.abs(motionEventBase.getX() - this.touchImageView.start.x);
                int j = (int) Math.abs(motionEventBase.getY() - this.touchImageView.start.y);
                // A tap is an up within 10 pixels of the down point on both axes; larger movements
                // produce no click or zoom.
                if ((i < 10) && (j < 10)) {
                    long l = System.currentTimeMillis();
                    // a second tap within 300 ms toggles the zoom, otherwise a delayed click is posted
                    if (l - this.touchImageView.lastTapTime <= 300L) {
                        if (this.touchImageView.clickTimer != null)
                            this.touchImageView.clickTimer.cancel();
                        // Double tap toggles zoom: from scale 1 it zooms to maxScale about the tap
                        // point, and from any other scale it returns to minScale about the view
                        // center. Example: maxScale 3 and currentScale 1 give postScale(3, 3) at
                        // start.
                        if (this.touchImageView.currentScale == 1.0F) {
                            float f1 = this.touchImageView.maxScale / this.touchImageView.currentScale;
                            this.touchImageView.matrix.postScale(f1, f1, this.touchImageView.start.x,
                                    this.touchImageView.start.y);
                            this.touchImageView.currentScale = this.touchImageView.maxScale;
                        } else {
                            this.touchImageView.matrix.postScale(this.touchImageView.minScale / this.touchImageView.currentScale,
                                    this.touchImageView.minScale / this.touchImageView.currentScale,
                                    this.touchImageView.viewWidth / 2.0F,
                                    this.touchImageView.viewHeight / 2.0F);
                            this.touchImageView.currentScale = this.touchImageView.minScale;
                        }
                        this.touchImageView.updateScaledSize();
                        this.touchImageView.translateWithinBounds(0.0F, 0.0F);
                        // Resetting lastTapTime makes the next tap a first tap again, so three
                        // quick taps zoom only once.
                        this.touchImageView.lastTapTime = 0L;
                    } else {
                        this.touchImageView.lastTapTime = l;
                        // The click fires 300 ms later unless a second tap within the 300 ms
                        // window cancels it.
                        if (this.touchImageView.clickTimer != null)
                            this.touchImageView.clickTimer.cancel();
                        // A fresh Timer is needed because a cancelled java.util.Timer rejects any
                        // further schedule.
                        this.touchImageView.clickTimer = new Timer();
                        this.touchImageView.clickTimer.schedule(new TapTimeoutTask(touchImageView), 300L);
                    }
                    // Runs after every tap, single or double, so an image left at minScale is
                    // recentered.
                    if (this.touchImageView.currentScale == this.touchImageView.minScale)
                        this.touchImageView.centerImage();
                }
                break;
            case 2:
                this.touchImageView.touchUp = false;
                // Drag moves the image by the finger's offset since the previous move event.
                if (this.touchImageView.mode == 1) {
                    float f2 = pointF.x - this.touchImageView.last.x;
                    float f3 = pointF.y - this.touchImageView.last.y;
                    long l = System.currentTimeMillis();
                    // velocity is 0.9 times the distance moved per millisecond since the last
                    // move; e.g. 20 pixels over 10 ms gives 1.8.
                    this.touchImageView.velocity = (0.9F
                            * ((float) this.touchImageView.distance(pointF,
                                    this.touchImageView.last) / (float) (l
                                    - this.touchImageView.lastDragTime)));
                    this.touchImageView.lastDragTime = l;
                    this.touchImageView.translateWithinBounds(f2, f3);
                    this.touchImageView.lastDelta.set(f2, f3);
                    this.touchImageView.last.set(pointF.x, pointF.y);
                } else if ((this.touchImageView.scaleDetector == null)
                        && (this.touchImageView.mode == 2)) {
                    float f4 = this.touchImageView.spacing(motionEventBase);
                    // A pinch step needs two or more pointers and a spacing change of 10 to 50
                    // pixels inclusive. A rejected step leaves oldDist alone, so small changes add
                    // up until they reach 10.
                    if ((event.getPointerCount() >= 2)
                            && !(10.0F > Math.abs(this.touchImageView.oldDist - f4))
                            && !(Math.abs(this.touchImageView.oldDist - f4) > 50.0F)) {
                        // The factor is new spacing over old. Example: oldDist 100, new spacing
                        // 130 and currentScale 2 give 1.3 and a target scale of 2.6.
                        float f5 = f4 / this.touchImageView.oldDist;
                        float f6 = f5;
                        this.touchImageView.oldDist = f4;
                        float f7 = this.touchImageView.currentScale;
                        this.touchImageView.currentScale = (f6 * this.touchImageView.currentScale);
                        // Past a limit, the factor is recomputed so the scale lands exactly on it:
                        // with maxScale 2.5, the example becomes 2.5 / 2 = 1.25.
                        if (this.touchImageView.currentScale > this.touchImageView.maxScale) {
                            this.touchImageView.currentScale = this.touchImageView.maxScale;
                            f6 = this.touchImageView.maxScale / f7;
                        } else if (this.touchImageView.currentScale < this.touchImageView.minScale) {
                            this.touchImageView.currentScale = this.touchImageView.minScale;
                            f6 = this.touchImageView.minScale / f7;
                        }
                        this.touchImageView.updateScaledSize();
                        // While the scaled bitmap fits the view in either dimension, zoom about
                        // the view center; only when it overflows both is the fingers' midpoint
                        // used.
                        if ((this.touchImageView.bitmapWidth * this.touchImageView.currentScale <= this.touchImageView.viewWidth)
                                || (this.touchImageView.bitmapHeight * this.touchImageView.currentScale <= this.touchImageView.viewHeight)) {
                            this.touchImageView.matrix.postScale(f6, f6, this.touchImageView.viewWidth / 2.0F,
                                    this.touchImageView.viewHeight / 2.0F);
                            // A shrinking step also calls centerImage.
                            if (f6 < 1.0F) {
                                this.touchImageView.updateMatrixValues();
                                if (f6 < 1.0F)
                                    this.touchImageView.centerImage();
                            }
                        } else {
                            PointF midPoint = this.touchImageView.midPoint(motionEventBase);
                            this.touchImageView.matrix.postScale(f6, f6, midPoint.x, midPoint.y);
                            this.touchImageView.updateMatrixValues();
                            // When shrinking about the midpoint, matrixX is kept within
                            // -maxOffsetX..0 and matrixY within -maxOffsetY..0 by translating away
                            // the overshoot. Example: maxOffsetX 200 and matrixX -250 translate by
                            // +50.
                            if (f6 < 1.0F) {
                                if (this.touchImageView.matrixX < -this.touchImageView.maxOffsetX) {
                                    this.touchImageView.matrix.postTranslate(-(this.touchImageView.maxOffsetX + this.touchImageView.matrixX), 0.0F);
                                } else if (this.touchImageView.matrixX > 0.0F) {
                                    this.touchImageView.matrix.postTranslate(-this.touchImageView.matrixX, 0.0F);
                                }
                                if (this.touchImageView.matrixY < -this.touchImageView.maxOffsetY)
                                    this.touchImageView.matrix.postTranslate(0.0F, -(this.touchImageView.maxOffsetY + this.touchImageView.matrixY));
                                else if (this.touchImageView.matrixY > 0.0F)
                                    this.touchImageView.matrix.postTranslate(0.0F, -this.touchImageView.matrixY);
                            }
                        }
                        // Runs once per accepted pinch step, after the final scale and
                        // translation.
                        this.touchImageView.onZoomed();
                    }
                }
                break;
        }
        // Applied on every event, including events that left the matrix unchanged.
        this.touchImageView.setImageMatrix(this.touchImageView.matrix);
        this.touchImageView.invalidate();
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it.
        return false;
    }

}
