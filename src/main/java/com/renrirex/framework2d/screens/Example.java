/*
 * A demo screen that registers one shape holding two labelled button rectangles and a
 * centre-pivoted sprite. Each update spins the sprite, grows or shrinks it, and moves it
 * diagonally, wrapping it back to the top-left once it leaves the canvas. Touch presses hit-test
 * the two rectangles to play a sound effect or a music track, and back calls main.stop().
 */
package com.renrirex.framework2d.screens;

import android.graphics.Rect;

import com.renrirex.framework2d.implementation.Atlas;
import com.renrirex.framework2d.implementation.Image;
import com.renrirex.framework2d.implementation.Main;
import com.renrirex.framework2d.implementation.MusicHandler;
import com.renrirex.framework2d.implementation.Screen;
import com.renrirex.framework2d.implementation.Shape;
import com.renrirex.framework2d.implementation.SoundHandler;

public class Example extends Screen {

    private final Shape buttonsShape = new Shape();
    private final Image movingImage;

    /**
     * Assigned by the build methods during construction; touchPress relies on both being set.
     */
    private Rect playSoundRect;
    private Rect playMusicRect;

    public Example (final Main main) {
        super(main);

        this.addShape(buttonsShape);
        buildPlaySoundButton();
        buildPlayMusicButton();
        movingImage = Atlas.SpriteID.EXAMPLE.getImage(true);
        movingImage.setPivot(Image.PivotPosition.CENTER_MIDDLE);
        this.addImage(movingImage);
    }

    @Override
    public void update() {
        // Scale changes by 0.01 per tick: it grows while rotationDegrees is below 180 and shrinks
        // otherwise.
        if (movingImage.rotationDegrees < 180.0f)
            movingImage.setScale(movingImage.scale.x + 0.01);
        else movingImage.setScale(movingImage.scale.x - 0.01);

        movingImage.setRotationDegrees(movingImage.rotationDegrees + 1.0f);

        final float imageNextX;
        final float imageNextY;
        // Wraps only once the sprite is a full frame past the right edge, then restarts it a frame
        // width off the left side; y wraps the same way.
        if (movingImage.position.x + 2.0f > Main.CANVAS_WIDTH + movingImage.frameWidth)
            imageNextX = - movingImage.frameWidth;
        else imageNextX = movingImage.position.x + 2.0f;
        if (movingImage.position.y + 2.0f > Main.CANVAS_HEIGHT + movingImage.frameHeight)
            imageNextY = -movingImage.frameHeight;
        else imageNextY = movingImage.position.y + 2.0f;
        movingImage.setPosition(imageNextX,imageNextY);
    }

    @Override
    public void onBackPressed() {
        main.stop();
    }

    @Override
    public void touchRelease(int x, int y) {

    }

    @Override
    public void touchPress(int x, int y) {

        // Both checks run independently, but the rectangles (x 70–250 and 270–450) never overlap.
        if (playSoundRect.contains(x,y)) {
            sound.playSound(SoundHandler.Sound.SFX_EXAMPLE);
        }

        if (playMusicRect.contains(x,y)) {
            music.playMusic(MusicHandler.Music.HIP_HOP_PIANO,false);
        }
    }

    @Override
    public void touchMove(int x, int y) {

    }

    private void buildPlaySoundButton() {
        final int x = 70;
        final int y = 70;
        final int w = 180;
        final int h = 60;
        // Rect takes left, top, right and bottom, so this spans 70–250 by 70–130.
        playSoundRect = new Rect(x,y,x + w, y + h);
        buttonsShape.addRect(playSoundRect);
        // Label origin works out to 105, 108, near the button's centre.
        buttonsShape.addText("Play Sound",22.0f,x + w / 2 - 55,y + h / 2 + 8);
    }

    private void buildPlayMusicButton() {
        final int x = 270;
        final int y = 70;
        final int w = 180;
        final int h = 60;
        playMusicRect = new Rect(x,y,x + w, y + h);
        buttonsShape.addRect(playMusicRect);
        buttonsShape.addText("Play Music",22.0f,x + w / 2 - 55,y + h / 2 + 8);
    }
}
