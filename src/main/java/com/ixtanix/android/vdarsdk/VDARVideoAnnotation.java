package com.ixtanix.android.vdarsdk;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.ixtanix.android.vdarsdk.jni.VDARVideoAnnotationInternal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/** 
 *  This class handles the video playback for a particular video annotation. It is used by the SDK and should not be called directly.
 */
public class VDARVideoAnnotation implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{	
	public VDARVideoAnnotationInternal jniAnnotation;
	
	public URL urlObj=null;
	public String filePath=null;
	public MediaPlayer mediaPlayer=null;
	public boolean playing=false;
	
	public final static String TAG="VDARVideoAnnotation";
	
	public int playedPosition=-1;
	public final boolean restartOnPlay;
	public final boolean loop;
	
	public Object texture = null;
	public FileInputStream fileInputStream = null;
	public Method texture_updateTexImage=null;
	public Method texture_getTransformMatrix=null;
	public float[] floatBuffer=new float[16];
	public Surface surface=null;
	
	public AtomicBoolean prepared=new AtomicBoolean(false);
	public int textureID=0;
	public boolean mRenderingStarted=false;
	
	/** 
	 * Constructs a new VDARVideoAnnotation.
	 * @param jniAnnot The instance of it's JNI equivalent.
	 * @param file The path of the video file (urls are acceptable).
	 * @param vdarsdkDir The directory where the vdarsdk archive is located.
	 * @param restartOnPlay if true the video will start from the beginning when play() is called.
	 */
	public VDARVideoAnnotation(VDARVideoAnnotationInternal jniAnnot, String file, String vdarsdkDir, boolean restartOnPlay) {
		this(jniAnnot, file, vdarsdkDir, restartOnPlay, false);
	}

	public VDARVideoAnnotation(VDARVideoAnnotationInternal jniAnnot, String file, String vdarsdkDir, boolean restartOnPlay, boolean loop) {
		this.jniAnnotation=jniAnnot;
		this.restartOnPlay=restartOnPlay;
		this.loop=loop;
		
		if (file.matches("\\w+://.+")){
			//url
			try {
				urlObj=new URL(file);
			} catch (MalformedURLException e) {
				VDARSDKController.log(Log.ERROR,TAG,"Unable to create the URL for video annotation: ");
				VDARSDKController.log(Log.ERROR,TAG,Log.getStackTraceString(e)); 
			}
		}else if (new File(vdarsdkDir+'/'+file).exists()){
			//file
			filePath=vdarsdkDir+'/'+file;
		}else{
			//Error: file does not exist
			VDARSDKController.log(Log.ERROR,TAG,"Unable to load file for video annotation: "+vdarsdkDir+'/'+file);
		}
	}

	/**
	 * Clears the JNIAnnotation instance associated with it. This method is called by the SDK and should not be called directly.
	 */
	public void clearJNIInstance(){
		synchronized(this){
			jniAnnotation=null;
			
			if (playing){
				stop();
			} else if (!restartOnPlay && mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					playedPosition = mediaPlayer.getCurrentPosition();
				} else {
					playedPosition = -1;
				}
			}
			
			prepared.set(false);
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
					fileInputStream = null;
				} catch (Exception e) { }
			}
			
			if (hasVideoSupport()) {
				releaseSurface();
				
				if (textureID != 0) {
					int[] values = new int[1];
					values[0] = textureID;
					GLES20.glDeleteTextures(1, values, 0);
				}
				
				if (texture != null) {
					releaseSurfaceTexture(texture); 
				}
			}
			
			surface = null;
			texture = null;
			textureID = 0;
			
			synchronized (this) {
				playing = false;
			}
		}
	}
		
	/**
	 * Returns the time, in second, the video has been playing already. This is an approximative value.
	 * This method should not be called directly.
	 * @return The current playing time, in seconds
	 */
	public double getCurrentPlayingTime() {
		if (mediaPlayer == null) {
			return 0d;
		}
		
		return mediaPlayer.getCurrentPosition() / 1000.d;
	}
	
	/**
	 * Indicates if the rendering of the current video frame has started
	 * @return True if the rendering has started.
	 */
	public boolean hasRenderingStarted() {
		return mRenderingStarted;
	}
	
	/**
	 * Starts initializing the video and prepare it for a low-latency start. This is called by the SDK. You should not call it directly.
	 * Once initialization is done the callback onPrepared() will called.
	 * @return Returns false if the preparation cannot be executed (Missing file or invalid starting state)
	 */
	public boolean init() {
		if (urlObj==null && filePath==null) {
			return false;
		}else if (playing) {
			return false;
		}
		
		prepared.set(false);
		
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
					mRenderingStarted = true;
				}
				return true;
			}
		});
		
		if (hasVideoSupport()) {
			if (textureID != 0 || texture != null || surface != null) {
				if (hasVideoSupport()) {
					releaseSurface();
					
					if (textureID != 0) {
						int[] values = new int[1];
						values[0] = textureID;
						GLES20.glDeleteTextures(1, values, 0);
					}
				}
				
				surface = null;
				
				releaseSurfaceTexture(texture);
				
				texture = null;
				textureID = 0;
			}
			
			int[] textureData = new int[1];
			GLES20.glGenTextures(1, textureData, 0);
			textureID = textureData[0];
			
			if (textureID != 0) {
				texture = createNewSurfaceTexture(textureID);
				
				if (texture != null) {
					Class<?>[] paramTypes=new Class<?>[1];
					paramTypes[0] = texture.getClass();
					Constructor<?> surfConstructor;
					try {
						surfConstructor = Surface.class.getDeclaredConstructor(paramTypes);
						surface = (Surface)surfConstructor.newInstance(texture);
					} catch (Exception e) {}
					
					if(surface != null && surface.isValid()) {
						paramTypes[0] = Surface.class;
						Method mSetSurface;
						try {
							mSetSurface = mediaPlayer.getClass().getDeclaredMethod("setSurface", paramTypes);
							mSetSurface.invoke(mediaPlayer, surface);
						} catch (Exception e) {
							VDARSDKController.log(Log.WARN,TAG,"Error calling setSurface: "+e.getMessage());
						}
					} else {
						VDARSDKController.log(Log.ERROR,TAG,"Wrong OpenGL video rendering surface. Video annotation won't play with image.");
					}
				}
			} else {
				VDARSDKController.log(Log.ERROR,TAG,"No more memory for creating in-memory video texture. Video annotation won't play with image");
			}
		} 
		
		mediaPlayer.setOnErrorListener(this);
		
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			if (filePath!=null){
				//file
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (IOException e) { }
				}
				fileInputStream = new FileInputStream(filePath);
				
				mediaPlayer.setDataSource(fileInputStream.getFD());
			}
			else{
				//url
				mediaPlayer.setDataSource(urlObj.toString());
			}
		} catch (IllegalArgumentException e) {
			VDARSDKController.log(Log.ERROR,TAG,"Unable to access video file for video annotation:");
			VDARSDKController.log(Log.ERROR,TAG,Log.getStackTraceString(e));
			return false;
		} catch (IllegalStateException e) {
			VDARSDKController.log(Log.ERROR,TAG,"Unable to access video file for video annotation:");
			VDARSDKController.log(Log.ERROR,TAG,Log.getStackTraceString(e));
			return false;
		} catch (IOException e) {
			VDARSDKController.log(Log.ERROR,TAG,"Unable to access video file for video annotation:");
			VDARSDKController.log(Log.ERROR,TAG,Log.getStackTraceString(e));
			return false;
		}
		mediaPlayer.setLooping(loop);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		
		/* mediaPlayer.prepareAsync() will trigger the onPrepared method (see below) once the media has been
		 * loaded in memory. At this moment, the mediaplayer's state is PREPARED and the play() method can be
		 * called to trigger immediate playback.
		 */

		mediaPlayer.prepareAsync();
		
		return true;
	}
	

	/**
	 * The video playback is complete and we call the jniAnnotation.stop().
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARVideoAnnotationInternal now = jniAnnotation;
				if (now != null) {
					now.stop();
				}
			}
		});
	}
	
	/**
	 * There has been an error during the video playback.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		VDARSDKController.log(Log.ERROR,TAG,"Error while playing the file "+urlObj+": "+what+" "+extra);
		return true;
	}
	
	/**
	 * The video has been loaded in memory and the mediaplayer state is now prepared.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		if (!restartOnPlay && playedPosition>0) {
			mp.seekTo(playedPosition);
		}
		
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARVideoAnnotationInternal now = jniAnnotation;
				if (now != null) {
					now.prepared();
				}
			}
		});
		
		prepared.set(true);
		
		/* To allow an immediate playback (or evaluate the video size OpenGL side for example), 
		 * we do not navigate to the STARTED state right away.
		 */
	}

	
	/**
	 * The VDARVideoAnnotation's state is changed to playing. The media player is now playing (or is about to).
	 * @return False if already playing or not ready yet
	 */
	public boolean play(){
		if(prepared.get() && !playing && mediaPlayer!=null){
			synchronized(this){
				playing=true;
			}
			
			if(restartOnPlay){
				mediaPlayer.seekTo(0);
			}
						
			mediaPlayer.start();
			
			return true;	
		}else{
			return false;
		}
	}
	
	/**
	 * Updates the rendered frame from the video texture and uploads its transform matrix.
	 * Called when the frame is rendered.
	 * @param currentTime The current rendering time
	 * @param positionLocation the location of the texture matrix in the shader
	 */
	public void render(double currentTime, int positionLocation) {
		if (hasVideoSupport() && prepared.get()) {
			if (texture_updateTexImage == null) {
				try {
					texture_updateTexImage = texture.getClass().getMethod("updateTexImage");
				} catch (Exception e) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to find method in SurfaceTexture:");
					VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
				}
			}
			
			try {
				texture_updateTexImage.invoke(texture);
			} catch (Exception e) {
				VDARSDKController.log(Log.ERROR, TAG, "Unable to call method in SurfaceTexture:");
				VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
			}
			
			if (texture_getTransformMatrix == null) {
				Class<?>[] paramTypes=new Class<?>[1];
				paramTypes[0] = floatBuffer.getClass();
				try {
					texture_getTransformMatrix = texture.getClass().getMethod("getTransformMatrix", paramTypes);
				} catch (Exception e) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to find method in SurfaceTexture:");
					VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
				}
			}
			
			try {
				texture_getTransformMatrix.invoke(texture, floatBuffer);
			} catch (Exception e) {
				VDARSDKController.log(Log.ERROR, TAG, "Unable to call method in SurfaceTexture:");
				VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
			}
			
			GLES20.glUniformMatrix4fv(positionLocation, 1, false, floatBuffer, 0);
		}
	}
	
	/**
	 * The VDARVideoAnnotation's state is changed back to Preparation. The media player is now
	 * paused and the mediaplayer's position (if restartOnPlay is false) is set to the current position.
	 * @return False if invalid planning state
	 */	
	public boolean stop() {
		if(!playing){return false;}
		
		if (!restartOnPlay) {
			if (mediaPlayer.isPlaying()) {
				playedPosition=mediaPlayer.getCurrentPosition();
			} else {
				playedPosition=-1;
			}
		}
		mediaPlayer.pause();
			
		synchronized(this){
			playing=false;
		}
		
		return true;
	}
	
	private Object createNewSurfaceTexture(int texture_id) {
		if (!hasVideoSupport()) {
			return null;
		}
		
		Class<?>[] paramTypes=new Class<?>[1];
		paramTypes[0] = Integer.TYPE;
		try {
			return getClass().getClassLoader().loadClass("android.graphics.SurfaceTexture").getDeclaredConstructor(paramTypes).newInstance(texture_id);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static boolean hasVideoSupport() {
		Class<?>[] paramTypes=new Class<?>[1];
		paramTypes[0] = Surface.class;
		try {
			MediaPlayer.class.getDeclaredMethod("setSurface", paramTypes);
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
	
	private void releaseSurface() {
		if (surface != null) {
			try {
				Method m = surface.getClass().getDeclaredMethod("release");
				m.invoke(surface);
			} catch (Exception e) {
				VDARSDKController.log(Log.WARN,TAG,"Error releasing surface: "+e.getMessage());
			}
		}
	}
	
	private void releaseSurfaceTexture(Object texture) {
		if (!hasVideoSupport()) {
			return;
		}
		
		try {
			Method m = texture.getClass().getDeclaredMethod("release");
			m.invoke(texture);
		} catch (Exception e) {
			VDARSDKController.log(Log.WARN,TAG,"Error releasing video surface texture: "+e.getMessage());
		}
	}
}
