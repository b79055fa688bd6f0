/*
 * Plays one of three bundled alert sounds, chosen by a byte extra on the start intent, through a
 * MediaPlayer kept on the PlayUtil singleton so it persists between starts. A start that arrives
 * while that player is playing or looping is ignored. Otherwise the player is created or reset,
 * loaded from the matching asset, prepared, and given PlayUtil's prepared and completion
 * listeners. onDestroy stops and releases a playing player and clears the shared reference.
 */
package com.ixratia.ucar.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.ixratia.ucar.receiver.UcarPushReceiver;
import com.lorvalix.base.application.PilotApp;

import unnamed.PlayUtil;
import unnamed.PlayUtilCompletionListener;
import unnamed.PlayUtilPreparedListener;

public class mediaPlayerService extends Service{

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null){
            // -1 is returned when the extra is missing; it maps to a type below only if
            // PushReceiverType defines one for it.
            byte typePlayerRemind = intent.getByteExtra("typePlayerRemind", (byte) -1);
            PlayUtil playUtil = PlayUtil.getInstance();
            // The player lives on PlayUtil rather than on this service, so every start works on
            // the same instance.
            if (playUtil.mediaPlayer == null) {
                playUtil.mediaPlayer = new MediaPlayer();
            } else if (playUtil.mediaPlayer.isPlaying()||playUtil.mediaPlayer.isLooping()) {
                // Returning early keeps a sound that is already playing or looping from being cut
                // off by a new request.
                return super.onStartCommand(intent, flags, startId);
            } else {
                playUtil.mediaPlayer.seekTo(0);
                // reset returns the reused player to its idle state, which setDataSource below
                // requires.
                playUtil.mediaPlayer.reset();
            }
            AssetFileDescriptor afd = null;
            try {
                UcarPushReceiver.PushReceiverType pushReceiverType = UcarPushReceiver.PushReceiverType.mapByteToValue(typePlayerRemind);
                if (UcarPushReceiver.PushReceiverType.DISPATCH_SUCCESS == pushReceiverType) {
                    afd = PilotApp.getInstance().getApplicationContext().getAssets()
                            .openFd("carDispatched.wav");
                } else if (UcarPushReceiver.PushReceiverType.DRIVER_COMING == pushReceiverType) {
                    afd = PilotApp.getInstance().getApplicationContext().getAssets()
                            .openFd("carDeparted.wav");
                } else if (UcarPushReceiver.PushReceiverType.DRIVER_CAME == pushReceiverType) {
                    afd = PilotApp.getInstance().getApplicationContext().getAssets()
                            .openFd("carArrived.wav");
                }
                // Only the three push types above have a sound; any other type leaves afd null and
                // returns without loading anything.
                if (afd == null) {
                    return super.onStartCommand(intent, flags, startId);
                }
            } catch (Exception e1) {

            }
            try {
                // Offset and length are needed because openFd gives a descriptor into the packaged
                // app file, and the asset is only a slice of it.
                playUtil.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                playUtil.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                playUtil.mediaPlayer.setVolume(1.0f, 1.0f);
                // prepare is synchronous and blocks until the data source is ready.
                playUtil.mediaPlayer.prepare();
                playUtil.mediaPlayer.setOnPreparedListener(new PlayUtilPreparedListener(playUtil));
                playUtil.mediaPlayer.setOnCompletionListener(new PlayUtilCompletionListener(playUtil));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (afd != null) {
                    try {
                        // The descriptor can be closed once setDataSource has returned; the player
                        // keeps its own reference to the data.
                        afd.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        PlayUtil playUtil = PlayUtil.getInstance();
        Log.d("PlayUtil", "handler stopMusicHandler");
        // The player is released only while it is still playing; an idle player stays on PlayUtil
        // for the next start to reset.
        if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()) {
            playUtil.mediaPlayer.stop();
            playUtil.mediaPlayer.release();
            playUtil.mediaPlayer = null;
        }
        super.onDestroy();
    }
}
