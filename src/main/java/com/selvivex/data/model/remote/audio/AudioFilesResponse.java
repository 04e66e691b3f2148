/*
 * Wrapper for a response that carries a list of audio items.
 */
package com.selvivex.data.model.remote.audio;

import java.util.List;

public class AudioFilesResponse {
    public List<AudioFile> items;
}
