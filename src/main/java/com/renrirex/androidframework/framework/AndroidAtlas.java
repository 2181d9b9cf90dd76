package com.renrirex.androidframework.framework;

/** Holds image resources for the various {@link AndroidScreen screens}.
 */
public interface AndroidAtlas {

}
