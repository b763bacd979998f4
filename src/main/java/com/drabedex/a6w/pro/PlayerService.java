package com.drabedex.a6w.pro;

import app.media2.MediaPlayerService;

/**
 * The media service the workout plays its sounds through (ClassDescriptor.secondType).
 */
public final class PlayerService extends MediaPlayerService {
}
