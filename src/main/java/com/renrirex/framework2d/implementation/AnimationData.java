/*
 * Splits a sprite sheet into equal frames and precomputes each frame's top-left source position.
 * set derives the frame size and count from the sheet size and grid, then buildFrames fills frameX
 * and frameY so that frame n reads from (frameX[n], frameY[n]). The style chooses whether
 * numbering runs across rows or down columns.
 */
package com.renrirex.framework2d.implementation;

import com.renrirex.androidframework.framework.AndroidAnimationData;

public class AnimationData implements AndroidAnimationData {
    /**
     * Used by the four-argument set, so changing it affects only later calls.
     */
    public static AnimationStyle DEFAULT_ANIMATION_STYLE = AnimationStyle.HORIZONTAL;

    public enum AnimationStyle {
        VERTICAL, HORIZONTAL
    }

    public int frameWidth, frameHeight;
    // Starting Positions for Frames
    public int[] frameX, frameY;
    public int totalFrames;
    public int columns, rows;
    public AnimationStyle animationStyle;

    public AnimationData() {

    }

    public AnimationData(int dataWidth, int dataHeight, int columns, int rows, AnimationStyle animationStyle) {
        set(dataWidth, dataHeight, columns, rows, animationStyle);
    }

    public void set(int dataWidth, int dataHeight, int columns, int rows) {
        set(dataWidth, dataHeight, columns, rows, DEFAULT_ANIMATION_STYLE);
    }

    public void set(int dataWidth, int dataHeight, int columns, int rows, AnimationStyle animationStyle) {
        // For example, a 256-pixel-wide sheet with 4 columns gives 64-pixel frames. Integer
        // division drops any remainder, and a zero count throws ArithmeticException.
        this.frameWidth = dataWidth / columns;
        this.frameHeight = dataHeight / rows;
        this.columns = columns;
        this.rows = rows;
        this.animationStyle = animationStyle;
        totalFrames = (columns * rows);
        buildFrames();
    }

    /**
     * HORIZONTAL numbers frames row by row, VERTICAL column by column. With 2 columns, 3 rows and
     * 64x32 frames, frame 3 starts at (64, 32) horizontally but at (64, 0) vertically. If the
     * style is null, neither branch runs and every frame stays at (0, 0).
     */
    private void buildFrames() {
        frameX = new int[totalFrames];
        frameY = new int[totalFrames];
        if (animationStyle == AnimationStyle.HORIZONTAL) {
            for (int i = 0; i < rows; i++) {
                for (int s = 0; s < columns; s++) {
                    frameX[(columns * i) + s] = frameWidth * s;
                    frameY[(columns * i) + s] = frameHeight * i;
                }
            }
        } else if (animationStyle == AnimationStyle.VERTICAL) {
            for (int i = 0; i < columns; i++) {
                for (int s = 0; s < rows; s++) {
                    frameX[(rows * i) + s] = frameWidth * i;
                    frameY[(rows * i) + s] = frameHeight * s;
                }
            }
        }
    }
}
