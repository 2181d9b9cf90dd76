/*
 * Loads sprite-sheet bitmaps from app resources and builds Image objects from them. Each SpriteID
 * constant pairs a drawable id with optional AnimationData. The static load must run before
 * getImage or renderFrame, because the bitmap is only decoded there, and unload recycles the
 * bitmaps afterwards.
 */
package com.renrirex.framework2d.implementation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renrirex.androidframework.framework.AndroidAtlas;
import com.renrirex.framework2d.R;

public class Atlas implements AndroidAtlas {

    public enum SpriteID {
        EXAMPLE(R.drawable.example);

        private final int id;
        private final AnimationData animationData;
        private Bitmap map;

        /**
         * Constants built this way have no AnimationData, so getImage treats the whole bitmap as
         * one frame.
         */
        private SpriteID(int id) {
            this.id = id;
            animationData = null;
        }

        private SpriteID(int id, AnimationData animationData) {
            this.id = id;
            this.animationData = animationData;
        }

        public Bitmap getMap() {
            return map;
        }

        public AnimationData getAnimationData() {
            return animationData;
        }

        public void load(Main main) {
            // An id of -1 skips decoding and leaves map null.
            if (id != -1) {
                map = BitmapFactory.decodeResource(main.getResources(), id);
            }
        }

        public void unload() {
            if(map != null) {
                map.recycle();
            }
        }

        public Image getImage(boolean useMatrices) {
            return getImage(this, useMatrices);
        }

        public static Image getImage(SpriteID spriteID, boolean useMatrices) {
            Image image = new Image();
            Bitmap map = spriteID.getMap();
            AnimationData data = spriteID.getAnimationData();
            if(data != null) {
                image.set(map, 0, 0, data.frameWidth, data.frameHeight, data, useMatrices);
            } else {
                // If load has not run, map is still null here and getWidth throws.
                image.set(map, 0, 0, map.getWidth(), map.getHeight(), null, useMatrices);
            }
            return image;
        }
    }

    public static void load(Main main) {
        for(SpriteID spriteID : SpriteID.values()) {
            spriteID.load(main);
        }
    }

    public static void unload() {
        for(SpriteID spriteID : SpriteID.values()) {
            spriteID.unload();
        }
    }

    /**
     * Draws the sprite's first four frames into the four corners of where, each pulled in by
     * shadowOffset: frame 0 goes top-left, 1 top-right, 2 bottom-left and 3 bottom-right. For
     * where (0, 0, 200, 100), 16x16 frames and an offset of 2, frame 3 lands at (182, 82).
     */
    public static final void renderFrame(SpriteID spriteID, Canvas canvas, Rect where, int shadowOffset) {
        Image image = spriteID.getImage(false);
        // These are either zeros or ones to decide where to draw around the border.
        int[] movesX = { 0, 1, 0, 1 };
        int[] movesY = { 0, 0, 1, 1 };
        // A single destination rect is reused and moved with offsetTo for each corner, so it keeps
        // the frame size.
        Rect rect = new Rect(0, 0, image.frameWidth, image.frameHeight);
        for (int i = 0; i < movesX.length; i++) {
            image.frame(i);
            int x, y;
            if (movesX[i] == 0) {
                x = where.left + shadowOffset;
            } else {
                x = where.right - image.frameWidth - shadowOffset;
            }
            if (movesY[i] == 0) {
                y = where.top + shadowOffset;
            } else {
                y = where.bottom - image.frameHeight - shadowOffset;
            }
            rect.offsetTo(x, y);
            canvas.drawBitmap(image.source, image.srcRect, rect, null);

        }
    }
}
