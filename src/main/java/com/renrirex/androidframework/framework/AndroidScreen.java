package com.renrirex.androidframework.framework;

import java.util.ArrayList;

/** Defines a single {@link AndroidScreen AndroidScreen} in the {@link AndroidMain AndroidMain}.
 */
public interface AndroidScreen {

    /** Sets up anything after the screen is set to render.
     */
    void activate();

    /** Shuts anything down before the screen is removed from rendering.
     */
    void deactivate();

    /** Activates updating.
     */
    void activateUpdater();

    /** Deactivates updating.
     */
    void deactivateUpdater();

    /** Activates inputting.
     */
    void activateInputter();

    /** Deactivates inputting.
     */
    void deactivateInputter();

    /** Activates rendering.
     */
    void activateRender();

    /** Deactivates rendering.
     */
    void deactivateRender();

    /** This is called every frame on the {@link #activateUpdater() update} thread.
     *  Method is not called if it has been deactivated.
     */
    void update();

    /** Called when this screen is added.
     */
    void add();

    /** Called when this screen is removed.
     */
    void remove();

    /** This is called when the screen is pulsed onTouch.
     *  Method is not called if it has been deactivated.
     @param x x coordinate of the pulse
     @param y y coordinate of the pulse
     */
    void touchPress(int x, int y);

    /** This is called when the screen is dragged across the screen.
     *  Method is not called if it has been deactivated.
     @param x x coordinate of the drag
     @param y y coordinate of the drag
     */
    void touchMove(int x, int y);

    /** This is called when the screen pulse is released.
     *  Method is not called if it has been deactivated.
     @param x x coordinate of the release
     @param y y coordinate of the release
     */
    void touchRelease(int x, int y);

    /** Called when the system back button is pressed. Override for onBackPressed options rather than using the inputter class. */
    void onBackPressed();

    /** Pauses any game logic triggers on the current {@link AndroidScreen AndroidScreen}.
     */
    void pause();

    /** Resumes any game logic triggers on the current {@link AndroidScreen AndroidScreen}.
     */
    void resume();

    /** Returns the current {@link AndroidMain AndroidMain} that called this {@link AndroidScreen AndroidScreen}.
     @return call back {@link AndroidMain AndroidMain}
     */
    AndroidMain getMain();

    /** Returns the parent instance of the {@link AndroidMusicHandler AndroidMusicHandler} from the current {@link AndroidMain AndroidMain} framework calling this screen.
     @return {@link AndroidMusicHandler AndroidMusicHandler} instance
     */
    AndroidMusicHandler getMusic();

    /** Returns the parent instance of the {@link AndroidSoundHandler AndroidSoundHandler} from the current {@link AndroidMain AndroidMain} framework calling this screen.
     @return {@link AndroidSoundHandler AndroidSoundHandler} instance
     */
    AndroidSoundHandler getSound();

    /** Adds an {@link AndroidImage AndroidImage} to this {@link AndroidScreen AndroidScreen}.
     @param image {@link AndroidImage AndroidImage} to add
     */
    void addImage(AndroidImage image);

    /** Adds an {@link AndroidImage AndroidImage} to a specific index in this {@link AndroidScreen AndroidScreen}.
     @param index index to add this {@link AndroidImage AndroidImage}
     @param image {@link AndroidImage AndroidImage} to add
     */
    void addImageAt(int index, AndroidImage image);

    /** Removes an {@link AndroidImage AndroidImage} from this {@link AndroidScreen AndroidScreen}.
     @param image {@link AndroidImage AndroidImage} to remove
     */
    boolean removeImage(AndroidImage image);

    /** Removes an {@link AndroidImage AndroidImage} from a specific index in this {@link AndroidScreen AndroidScreen}.
     @param index index to remove the {@link AndroidImage AndroidImage} from
     */
    AndroidImage removeImageAt(int index);

    /** Removes all stored {@link AndroidImage AndroidImage}s from this {@link AndroidScreen AndroidScreen}.
     */
    void removeImages();

    /** Returns the {@link AndroidImage AndroidImage} list from this {@link AndroidScreen AndroidScreen}.
     @return {@link AndroidImage AndroidImage} list
     */
    ArrayList<AndroidImage> getImages();

    /** Returns the index of an {@link AndroidImage AndroidImage} from this {@link AndroidScreen AndroidScreen}.
     @return index of image or {@code -1} if {@link AndroidImage AndroidImage} is not in this {@link AndroidScreen AndroidScreen}
     */
    int getImageIndex(AndroidImage image);

    /** Returns an {@link AndroidImage AndroidImage} from a specific index from this {@link AndroidScreen AndroidScreen}.
     @param index of image to return
     @return {@link AndroidImage AndroidImage} from index
     */
    AndroidImage getImageAt(int index);

    /** Returns the number of images in this {@link AndroidScreen AndroidScreen}.
     @return number of images
     */
    int numImages();

    /** Adds an {@link AndroidShape AndroidShape} to this {@link AndroidScreen AndroidScreen}.
     @param shape {@link AndroidShape AndroidShape} to add
     */
    void addShape(AndroidShape shape);

    /** Adds an {@link AndroidShape AndroidShape} to a specific index in this {@link AndroidScreen AndroidScreen}.
     @param index index to add this {@link AndroidShape AndroidShape}
     @param shape {@link AndroidShape AndroidShape} to add
     */
    void addShapeAt(int index, AndroidShape shape);

    /** Removes an {@link AndroidShape AndroidShape} from this {@link AndroidScreen AndroidScreen}.
     @param shape {@link AndroidShape AndroidShape} to remove
     @return {@code true} if {@link AndroidShape AndroidShape} was removed
     */
    boolean removeShape(AndroidShape shape);

    /** Removes an {@link AndroidShape AndroidShape} from a specific index in this {@link AndroidScreen AndroidScreen}.
     @param index index to remove the {@link AndroidShape AndroidShape} from
     @return removed {@link AndroidShape AndroidShape} or {@code null} if {@link AndroidShape AndroidShape} wasn't removed.
     */
    AndroidShape removeShapeAt(int index);

    /** Removes all stored {@link AndroidShape AndroidShape}s from this {@link AndroidScreen AndroidScreen}.
     */
    void removeShapes();

    /** Returns the {@link AndroidShape AndroidShape} list from this {@link AndroidScreen AndroidScreen}.
     @return {@link AndroidShape AndroidShape} list
     */
    ArrayList<AndroidShape> getShapes();

    /** Returns the index of an {@link AndroidShape AndroidShape} from this {@link AndroidScreen AndroidScreen}.
     @param shape {@link AndroidShape AndroidShape} to check
     @return index of shape or {@code -1} if {@link AndroidShape AndroidShape} is not in this {@link AndroidScreen AndroidScreen}
     */
    int getShapeIndex(AndroidShape shape);

    /** Returns an {@link AndroidShape AndroidShape} from a specific index from this {@link AndroidScreen AndroidScreen}.
     @param index of {@link AndroidShape AndroidShape} to return
     @return {@link AndroidShape AndroidShape} from index
     */
    AndroidShape getShapeAt(int index);

    /** Returns the number of {@link AndroidShape AndroidShape}s in this {@link AndroidScreen AndroidScreen}.
     @return number of {@link AndroidShape AndroidShape}s
     */
    int numShapes();
}
