/*
 * Runs a portrait camera screen that photographs a site, stamps the photo with work and location
 * details, and hands the file name back to the caller. onCreate reads the work, project, plant
 * code, date and GPS extras into fields, loads camera settings from a colon-separated preference
 * file and starts the orientation sensor, which keeps a compass bearing in textviewAzimuth and
 * shows or hides the capture button by angle. The camera is driven by CameraSurfaceView's surface
 * callbacks, which open it, apply the saved sizes and flash mode, and start the preview. A tap on
 * the button takes a JPEG, saves it under a per-project folder as plantcode_date.jpg and registers
 * it with MediaStore. A background thread then redraws it with coloured top and bottom bands of
 * text, overwrites the file, returns result code 2 with the name in "MESSAGE" and finishes.
 */
package tallavan.HealthGIS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.prefs.Preferences;

public class StillImgActivity extends Activity {
    
	private static final String TODO = "";
    public float azimuth;
    public String workcode;
    String workcode1;
    public float elevation ;
	
	/**
	 * Display rotation index: surfaceChanged sets it from Display.getRotation(), and
	 * MyOrientationEventListener sets 1, 2 or 3 for ROTATION_90, ROTATION_180 and ROTATION_270
	 * while leaving it as it was for ROTATION_0.
	 */
	public int orientation;
	/**
	 * Filled once in onCreate by getDeviceID and passed to saveToFileAndUri with each capture.
	 */
	public String imei;
	public TextView stillcameraspin1,stillcameraspin2;

	TextView textviewAzimuth,textvieworientation,textviewTesting;
	public String bearing;

    /**
     * Last raw azimuth from values[0] of the orientation sensor, stored on every sensor event.
     */
    float f;
	
	LayoutInflater controlInflater = null;
	public Camera obj = null;
	private SensorManager sensorManager;
    private Sensor sensorAccelerometer;
	private static SensorManager mySensorManager;
	private static final String DEBUG_TAG = "StillImgActivity";
	/**
	 * True only when an orientation sensor was found and the listener registered, so onDestroy
	 * unregisters only in that case.
	 */
	private boolean sersorrunning;
	/**
	 * Bearing holds the azimuth label text at the moment of capture and is drawn into the top
	 * band; facc is the "acc" extra, written as Accuracy by write().
	 */
	String Bearing,facc;

	ProgressDialog dialog = null;
	
	 MyOrientationEventListener myOrientationEventListener ;
	 public int prn;
	 public float snr;
	private TelephonyManager telephonyManager;

	
	private static final String STILL_IMAGE_FILE = "capture.jpg";
	/**
	 * Rows of pref.dat split on ':'; index [i][1] is the text after the first colon. Row 0 holds
	 * the picture size and row 1 the preview size, both as "W * H,..." (for example "1600 *
	 * 1200,x"), and row 2 holds the flash setting.
	 */
	public String[][] cameraparams;
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		
		setContentView(R.layout.activity_still_image);
		
		CameraSurfaceView cameraView=new CameraSurfaceView(getApplicationContext());

		Bundle b = getIntent().getExtras();
        b.getLong("startTime", 0);
        b.getString("Latitude");
        b.getString("Longitude");
        b.getString("workname");
        b.getString("project");
        b.getString("plantid");
        b.getString("filename");
        b.getString("date");
        b.getString("acc");
		
		Intent myIntent = getIntent();
        myIntent.getIntExtra("startTime", 0);
        
		// Later steps need these values: Double.parseDouble throws when Latitude or Longitude is
		// missing, and the capture path builds paths from project, plantid and date. Rounding
		// keeps three decimals, for example 12.34567 * 1000 = 12345.67, rounded to 12346, then
		// divided to give 12.346.
		if ((myIntent != null) && (myIntent.getExtras() != null)) {
            gpsLat1 = myIntent.getExtras().getString("Latitude");
           
            valuegpslat1 = Double.parseDouble(gpsLat1);
             roundOfflat = Math.round(valuegpslat1 * 1000) / 1000D;
            gpsLon1 = myIntent.getExtras().getString("Longitude");
            valuegpslon1 = Double.parseDouble(gpsLon1);
             roundOfflon = Math.round(valuegpslon1 * 1000) / 1000D;
            workname = myIntent.getExtras().getString("workname");
            project = myIntent.getExtras().getString("project");
            filename = myIntent.getExtras().getString("filename");
            plantcode = myIntent.getExtras().getString("plantid");
            fdate= myIntent.getExtras().getString("date");
		    facc= myIntent.getExtras().getString("acc");
        }
        
		 TelephonyManager telephonyManager= (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		 imei = getDeviceID(telephonyManager);
		mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		
		// An empty list means no listener is registered, sersorrunning stays false and the bearing
		// text is never set.
		List<Sensor> mySensors = mySensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        
        controlInflater = LayoutInflater.from(getBaseContext());
  		// The control layout is added over the whole content view with fill-parent sizes, so its
  		// views, including textviewAzimuth and the shared button, are found by findViewById below.
  		View viewControl = controlInflater.inflate(R.layout.photogui1, null);
  		ViewGroup.LayoutParams layoutParamsControl 
  		= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
  		     ViewGroup.LayoutParams.FILL_PARENT);
  		this.addContentView(viewControl, layoutParamsControl);
  		
  		 textviewAzimuth = (TextView)findViewById(R.id.textviewAzimuth);
    	 
      if (mySensors.size() > 0){
    	    
            mySensorManager.registerListener(mySensorEventListener,
            		  						 mySensors.get(0), 
            		  						 SensorManager.SENSOR_DELAY_NORMAL);
            
             sersorrunning = true;
    	  }else{
    		  sersorrunning = false;
    	  }
      
      myOrientationEventListener
		    = new MyOrientationEventListener(this,
		            SensorManager.SENSOR_DELAY_NORMAL);
      
		  // enable() is called only when the device reports it can detect orientation; onDestroy
		  // calls disable() either way.
		  if (myOrientationEventListener.canDetectOrientation()){
		    myOrientationEventListener.enable();
		  };
		
		FrameLayout frame=(FrameLayout)findViewById(R.id.frame);
		
		// The preview starts only through the surface callbacks, which fire once this view is
		// attached to the frame.
		frame.addView(cameraView);
		
		stillcameraspin1=(TextView)findViewById(R.id.stillprefspin1);

        // When pref.dat is missing or empty, preread shows a dialog and returns a zero-length
        // array; the check below keeps row 0 from being read in that case.
        cameraparams = preread();

        // without saved preferences preread() asks the user to set them
        if (cameraparams.length > 0) {
        // Shows the picture size without its trailing part: "1600 * 1200,x" displays as "1600 *
        // 1200".
        String cparam = cameraparams[0][1].substring(0,cameraparams[0][1].lastIndexOf(","));

        stillcameraspin1.setText(cparam);
        }
		
		shared=(Button)findViewById(R.id.shared);
		shared.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// The button is disabled before the capture so a second tap cannot request another
				// picture while this one is processed.
				shared.setEnabled(false);
				
				cameraView.capture(new Camera.PictureCallback() {
					
					public void onPictureTaken(byte[] data, Camera camera) {
						Log.v("Still", "Image data received from camera");

						// let's print the time now
				    	Calendar c = Calendar.getInstance(); 
				    	System.out.println("Current time => " + c.getTime());

				    	// Formatting date values
				    	SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
				    	String formattedDate1= df.format(c.getTime());
				    	Bearing = textviewAzimuth.getText().toString();
				    	   // Must match the name saveToFileAndUri writes (plantcode + "_" + fdate
				    	   // + ".jpg"), because the watermark thread reopens the file by this
				    	   // name.
				    	   txtfilename = plantcode+"_"+fdate;
				    	         
				        //Saving to external storage here.
				        try {
				        	// A failure here is only logged; the thread below still runs, and if
				        	// the file was not written, its FileInputStream throws and is caught
				        	// at its end.
				        	saveToFileAndUri(plantcode, imei, fdate, data,Bearing);
				        } catch (Exception e) {
				            Log.e("Still", "Error writing file", e);
				        }
				        
				        try {
				        	 File extBaseDir = Environment.getExternalStorageDirectory();
				        	 File file = new File(extBaseDir.getAbsoluteFile()+"/"+"HealthGIS" +"/"+ "data"+project);
				        	 
				        	 File file1=new File(file.getAbsolutePath()+"/" + filename+".jpg");
           
				         } catch (Exception ex) {
				           
				            Log.w("TAG", "-- Error in setting image");
				         } catch (OutOfMemoryError oom) {
				            Log.w("TAG", "-- OOM Error in setting image");
				         }
					     
					      Thread thread;
						 // Decoding, drawing and re-encoding the full-size image run off the UI
						 // thread; the progress dialog is created through runOnUiThread because
						 // dialogs must be shown from the UI thread.
						 thread = new Thread(new Runnable(){
						    @Override
						    public void run() {
						        FileInputStream in = null;
						    	
						        try {
						        	
						        	 runOnUiThread(new Runnable() {
											public void run() {
												
												dialog = ProgressDialog.show(StillImgActivity.this, "Watermarking ...", "Watermarking in Progress...", true);
											}
										});
						        	 
						        	 File extBaseDir = Environment.getExternalStorageDirectory();
						        	 File file = new File(extBaseDir.getAbsoluteFile()+"/"+"HealthGIS" +"/"+ "data"+project);
						        	 in =  new FileInputStream(file.getAbsolutePath()+"/" + txtfilename+".jpg");
						        	   
						        	   // dt is the text between the first and the last underscore
						        	   // and t is the text after the last one; with fdate in the
						        	   // form ddMMyyyy_HHmmss, dt holds eight digits and t six. A
						        	   // plant code containing '_' moves the first underscore and
						        	   // changes dt.
						        	   String dt = txtfilename.substring(txtfilename.indexOf("_")+1,txtfilename.lastIndexOf("_"));
						        	   System.out.println("dt value is "+dt);
						        	   String t = txtfilename.substring(txtfilename.lastIndexOf("_")+1);
						        	   System.out.println("t value is "+t);
						        	   
						        	   
						        	   String dd = dt.substring(0,2);
						        	   String mm= dt.substring(2,4);
						        	   // yy takes the rest of dt after four characters, so it
						        	   // holds the full year; date and time are built only for the
						        	   // console output.
						        	   String yy= dt.substring(4);
						        	   
						        	   String hr = t.substring(0,2);
						        	   String mi= t.substring(2,4);
						        	   String sc= t.substring(4); 
						        	   
						        	   String date = dd+"/"+mm+"/"+yy;
						        	   String time = hr+":"+mi+":"+sc;
						        	   
						        	   System.out.println(date+" : "+time);
						        	   
						        	   BufferedInputStream buf = new BufferedInputStream(in);
						        	   
						        	   // decodeStream returns null for data it cannot decode;
						        	   // getWidth then throws, and the general catch below handles
						        	   // it, so the file is left unchanged.
						        	   Bitmap bMap = BitmapFactory.decodeStream(buf);
						          int w=bMap.getWidth();
						          int h=bMap.getHeight();
						          // A bitmap decoded from a stream cannot be drawn on, so the
						          // image is copied onto a new bitmap of the same size and config
						          // that the Canvas can draw on.
						          Bitmap Ban=Bitmap.createBitmap(w,h,bMap.getConfig());
						          Canvas canvas = new Canvas(Ban);
						          canvas.drawBitmap(bMap, 0,0, null);
						          
						          Paint paint = new Paint();
						      	 Paint mPaint=new Paint();
						  		mPaint.setAlpha(0);
						  		// setColor also sets the alpha from the colour, so the earlier
						  		// setAlpha(0) is replaced and the bands are drawn opaque.
						  		mPaint.setColor(Color.parseColor("#488AC7"));
						  		mPaint.setStyle(Paint.Style.FILL);
						  		mPaint.setStrokeWidth(0);
						  		Path mPath = new Path();
						  		// Each band is 20 pixels high, across the full width, at the top
						  		// and the bottom; text of size 15 with baselines at y = 16 and y =
						  		// h - 4 sits inside them.
						  		RectF mRectF = new RectF(0,0,w,20);
						  		mPath.addRect(mRectF, Path.Direction.CCW);
						  		canvas.drawPath(mPath, mPaint);
						  		RectF mRectF1 = new RectF(0,h-20,w,h);
						  		Path mPath1 = new Path();
						  		mPath1.addRect(mRectF1, Path.Direction.CCW);
						  		canvas.drawPath(mPath1, mPaint);
						  		 paint.setColor(Color.WHITE);
						  		paint.setAlpha(255);
						  		paint.setTextSize(15);
						          
						          // With a null Bearing, only the placeholder is assigned and the
						          // bands stay empty; otherwise the two lines of text are drawn.
						          if(Bearing==null)
						          {
						         Bearing="NA";
						          }
						          else
						          {
						        	  // Project "2020" gets a plantation footer; every other
						        	  // project gets its project name followed by TALLAVAN.
						        	  if(project.equalsIgnoreCase("2020")){
						        	  canvas.drawText(" WORK : "+workname+"            LAT : "+roundOfflat+" ; LON : "+roundOfflon+"              DIR : "+Bearing, 15, 16, paint);
						        	  canvas.drawText("IMG : "+txtfilename+"  "+project+" Plantation/TALLAVAN ", 15, h-4, paint);
						        	  }else {
										   	canvas.drawText(" WORK : "+workname+"             LAT : "+roundOfflat+" ; LON : "+roundOfflon+"             DIR : "+Bearing, 15, 16, paint);
										   	 canvas.drawText("IMG : "+txtfilename+"      "+project+" / TALLAVAN ", 15, h-4, paint);
										}
						          }
						          FileOutputStream out1;
						          
						          // Overwrites the captured file in place under the same name; the
						          // PNG format is lossless, so the quality value 90 has no effect.
						          out1 = new FileOutputStream(file.getAbsolutePath()+"/" + txtfilename+".jpg");
						          Ban.compress(Bitmap.CompressFormat.PNG, 90, out1);
						          out1.flush();
						          out1.close();

			                        // Result code 2 with the file name under "MESSAGE" is what the
			                        // calling activity receives; setResult and finish run on the
			                        // UI thread.
			                        new Thread(new Runnable() {
			            				public void run() {
			            					runOnUiThread(new Runnable() {
			            						public void run() {
			            							
			            							 Intent intent = new Intent();
						    					        intent.putExtra("MESSAGE",txtfilename);
						    					        Log.d("txtfilename",""+txtfilename);
						    					        setResult(2,intent);
						    					        finish();
			            						}
			            					});
			            				}
			            			}).start();
							        
						        } catch (FileNotFoundException e1) {
									e1.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									// Runs on success and on every caught failure, so the input
									// stream is closed and a showing progress dialog is dismissed
									// in each case.
									if (in != null) {
										try {
											in.close();
										} catch (IOException e2) {
											e2.printStackTrace();
										}
									}
									runOnUiThread(new Runnable() {
										public void run() {
											if (dialog != null && dialog.isShowing()) {
												dialog.dismiss();
											}
										}
									});
								}
						    }
						});
						 thread.start(); 
					}
				
				});
			}

			});
	
	}

	@Override
	public void onBackPressed() {
	    
		super.onBackPressed();
	}
	
	@SuppressLint("MissingPermission")
	String getDeviceID(TelephonyManager phonyManager){

		Context context = getApplicationContext();

		// Get Android Id.
		String deviceId="";

		// For Android 10
		  if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
		  {
			  deviceId = Settings.Secure.getString(context.getContentResolver(),
					  Settings.Secure.ANDROID_ID);
		  }

		// For Android lower than 10
		  else {
			  TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
			  {
				  if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					  return "";
				  }

			  }

			  if (mTelephony.getDeviceId() != null) {
				  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
					  deviceId = mTelephony.getImei();
					  else
				  deviceId = mTelephony.getDeviceId();
			  }  else {
				  deviceId = Settings.Secure.getString(context.getContentResolver(),
						  Settings.Secure.ANDROID_ID);
			  }
		  }
		Log.d("deviceId",deviceId);

		 return deviceId;
	}
        
	
	 /**
	  * Set from intent extras in onCreate and read by the capture and watermark code.
	  */
	 String fdate,filename;

	 String plantcode, project;
	 String workname;
	 String txtfilename;
	 public String gpsLat1,gpsLon1,gpsAlt1,gpsAcc1;
	String currentstatusofphoto;
	/**
	 * roundOfflat and roundOfflon are the coordinates rounded to three decimals for the top band.
	 */
	double valuegpslat1, roundOfflat, valuegpslon1, roundOfflon;
	
	Button shared;



	
	  private SensorEventListener mySensorEventListener = new SensorEventListener() {
		  
		  // Each orientation event refreshes the bearing label and decides whether the capture
		  // button is visible.
		  public void onSensorChanged(SensorEvent event) {
			   // angle between the magnetic north direction
			  /// 0=North, 90=East, 180=South, 270=West


			    DecimalFormat df1 = new DecimalFormat("#0.00");
			    StringBuffer strbffr = new StringBuffer();
			  
			    df1.format(event.values[0]);
			    df1.format(event.values[1]);
			    df1.format(event.values[2]);

			  // TYPE_ORIENTATION gives azimuth in values[0] and roll in values[2], and their sum
			  // is wrapped with %. For example, 350 + 20 = 370 gives 10, which is labelled N. A
			  // negative sum is shifted into range, so 10 + (-30) gives 340, which is labelled N.
			  Double sDirection =Double.valueOf(((event.values[0] +event.values[2])%360 + 360)%360) ;
			  String bearstr3 = df1.format(sDirection);
					 
			  
			  // The circle is split into eight 45-degree sectors centred on the compass points,
			  // with N wrapping across 0; for example, 100 falls in 67.5 to 112.5 and is labelled
			  // E. The ranges do not overlap, so exactly one label is set for any value in 0 to
			  // 360.
			  if((sDirection >= 337.5) && (sDirection < 360)||(sDirection >= 0) && (sDirection < 22.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (N)");
			  }
		     if ((sDirection >= 22.5) && (sDirection < 67.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (NE)");
		     }
		     
		     if((sDirection >= 67.5) && (sDirection < 112.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (E)");
		     }
		     if((sDirection >= 112.5) && (sDirection < 157.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (SE)");
		     }
		     
		     if((sDirection >= 157.5) && (sDirection < 202.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (S)");
		     }
		     if((sDirection >= 202.5) && (sDirection < 247.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (SW)");
		     }
		     if((sDirection >= 247.5) && (sDirection < 292.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (W)");
		     }
		     
		     if((sDirection >= 292.5) && (sDirection < 337.5)){
		            textviewAzimuth.setText(bearstr3+"\u00b0 (NW)");
		     }
		     
		     
		     
			  WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
				Display d = wm.getDefaultDisplay();
				int x = (int)event.values[0];
				int y = (int)event.values[1];
				   	              
				                  // angle is atan2 of the truncated azimuth (values[0]) over the
				                  // truncated pitch (values[1]), in whole degrees. For example, x
				                  // = 30 and y = 100 give about 16.7, truncated to 16.
				                  int angle=(int)(Math.atan2(x,y)/(Math.PI/180));
				             	 float azimuth = event.values[0];
				                  System.out.println("<< angle value x = " +angle );
								    f= azimuth;  // azimuth in float value   
								    // converting float to integer ...
								     int myfloatvariable = (int) f;
								    
								    // here converting to the string value
								    String orientationval = Integer.toString(myfloatvariable);

				                  // The button is visible only for angles in 0–2, 10–41, 44–46,
				                  // 56–57, 60–61 or 87–92. For example, 16 shows it, while x = 0
				                  // and y = -10 give 180 and hide it.
				                  if(angle>=87 && angle<=92 || angle >=44 && angle<=46 ||angle >=10 && angle<=41 || angle >=60 && angle<=61 || angle >=0 && angle<=2 ||angle >=56 && angle<=57)
				                  {
                                                 shared.setVisibility(View.VISIBLE);
                                                                        
				                  }
				                  else
				                  {
				                 shared.setVisibility(View.GONE);
				                  }                                  

		    
		  }
		  
		  
		  public void onAccuracyChanged(Sensor sensor, int accuracy) {
		  }
		};
	
	/**
	 * Owns the camera for its surface's lifetime: surfaceCreated opens the camera and attaches the
	 * holder, surfaceChanged applies the saved settings and starts the preview, and
	 * surfaceDestroyed stops and releases it. capture works only while the camera is open.
	 */
	private class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

		private Camera camera=null;
		private SurfaceHolder mHolder=null;
		
		public CameraSurfaceView(Context context) {
			super(context);
			
            mHolder = getHolder();
            mHolder.addCallback(this);
            // Push-buffer surfaces are what camera preview needs on old Android versions; newer
            // versions set the type by themselves.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
         
		}

		
		public void surfaceChanged(final SurfaceHolder surfaceHolder, int format, int w, int h) {
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int scrheight = dm.heightPixels;
			int scrwidth = dm.widthPixels;
			System.out.println("Screen width : "+scrwidth);
			System.out.println("Screen height : "+scrheight);
			System.out.println("surface width : "+w);
			System.out.println("surface height : "+h);
			 
			try
			{
				
				Camera.Parameters params = camera.getParameters();
				
				Camera.Size sizepic = params.getPictureSize();
				int height1=sizepic.height;
				int width1=sizepic.width;
				
				ArrayAdapter<String> adapterpic = new ArrayAdapter<String>(
						StillImgActivity.this,
						android.R.layout.simple_spinner_item);
				adapterpic
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
				List<Camera.Size> sizespiclist = params.getSupportedPictureSizes();
				
				for (ListIterator<Camera.Size> itemspiclist = sizespiclist.listIterator(); itemspiclist.hasNext();) {

					  Camera.Size itemi = itemspiclist.next();
					 
						  // Lists only 4:3 sizes, where height / width equals 0.75: 1600x1200
						  // qualifies, while 1920x1080 (0.5625) does not.
						  float ratiopic1 = (float) itemi.height / itemi.width;
							if (ratiopic1 == (float) 0.75) 
							{
								adapterpic.add(itemi.width + " * " + itemi.height);
							}
							
							System.out.println("Picture Width:"+itemi.width+"$  Picture Height:"+itemi.height+"$");
				  }

				ArrayAdapter<String> adapterpreview = new ArrayAdapter<String>(
						StillImgActivity.this,
						android.R.layout.simple_spinner_item);
				adapterpreview
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
				List<Camera.Size> sizepreview = params.getSupportedPreviewSizes();
				for (ListIterator<Camera.Size> itemspreview = sizepreview.listIterator(); itemspreview.hasNext();) {

					  Camera.Size itemi = itemspreview.next();
						 float ratiopreview = (float) itemi.height / itemi.width;
							if (ratiopreview == (float) 0.75) 
							{
								adapterpreview.add(itemi.width + " * " + itemi.height);
							}
							 System.out.println("Preview Width:"+itemi.width+"$  Preview Height:"+itemi.height+"$");
				  }
				
				// Parses "W * H,..." from the preferences: the width is the text before '*', and
				// the height is the text between '*' and the last ','. For example, "1600 *
				// 1200,x" gives 1600 and 1200.
				int selectedwidthpic=Integer.parseInt(cameraparams[0][1].substring(0,cameraparams[0][1].indexOf("*")).trim());
				int selectedheightpic=Integer.parseInt(cameraparams[0][1].substring(cameraparams[0][1].indexOf("*")+1,cameraparams[0][1].lastIndexOf(",")).trim());
				int selectedwidthpreview=Integer.parseInt(cameraparams[1][1].substring(0,cameraparams[1][1].indexOf("*")).trim());
				int selectedheightpreview=Integer.parseInt(cameraparams[1][1].substring(cameraparams[1][1].indexOf("*")+1,cameraparams[1][1].lastIndexOf(",")).trim());
				
				params.setPictureSize(selectedwidthpic, selectedheightpic);
				
				params.setPreviewSize(selectedwidthpreview, selectedheightpreview);

				Display d = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
				
				// display rotation info 
				int rot = d.getRotation ();
				orientation = rot;

				
				// A fixed 90-degree preview rotation matches the portrait lock set in onCreate.
				camera.setDisplayOrientation(90);

				/* For Rotation display  */

				if (d.getRotation() == Surface.ROTATION_0) { //ROTATION_0 - Normal portrait mode
					params.setPictureSize(selectedwidthpic, selectedheightpic);
					params.setPreviewSize(selectedwidthpreview, selectedheightpreview);
				}
				if (d.getRotation() == Surface.ROTATION_90) { // ROTATION_90- Right Profile
					params.setPictureSize(selectedwidthpic, selectedheightpic);
					params.setPreviewSize(selectedwidthpreview, selectedheightpreview);
				}
				// Only ROTATION_180 swaps width and height; the other rotations set the same sizes
				// as above.
				if (d.getRotation() == Surface.ROTATION_180) { //ROTATION_180 - Inverted Portrait Mode
					params.setPictureSize(selectedheightpic, selectedwidthpic);
					params.setPreviewSize(selectedheightpreview, selectedwidthpreview);
				}
				if (d.getRotation() == Surface.ROTATION_270) { // ROTATION_270-Left Profile
					params.setPictureSize(selectedwidthpic, selectedheightpic);
					params.setPreviewSize(selectedwidthpreview, selectedheightpreview);
				}
				
				
				// Checked in order ON, OFF, AUTO, so a later match overrides an earlier one; if
				// none matches, the camera keeps its current flash mode.
				if(cameraparams[2][1].contains("ON"))
				{
				 	params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				if(cameraparams[2][1].contains("OFF"))
				{
				 	params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				}
				if(cameraparams[2][1].contains("AUTO"))
				{
				 	params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				}

				camera.setParameters(params);
				System.out.println("Set Pot Width:"+params.getPictureSize().width+"Set Pot Height:"+params.getPictureSize().height);
				System.out.println("Set Prev Width:"+params.getPreviewSize().width+"Set Prev Height:"+params.getPreviewSize().height);
				
				camera.startPreview();
			}
			catch(Exception e)
			{
				Log.e(DEBUG_TAG, "Failed to set preview size", e);
			}
		
		
		}

		/**
		 * Returns the largest-area size whose width and height both fit within the limits, or null
		 * when none fits. For example, from 640x480 and 1280x720 with limits 1000x800, it returns
		 * 640x480. On equal areas the earlier size is kept.
		 */
		private Camera.Size getBestFit(List<Camera.Size> sizes,
				int width, int height) {
			Camera.Size bestFit = null;
			for (ListIterator<Camera.Size> items = sizes.listIterator(); items.hasNext();) {
				  Camera.Size item = items.next();

			        if ((item.width <= width) && (item.height <= height)) {

			          if (bestFit != null) {

			            if ((bestFit.width * bestFit.height) < item.width
			                    * item.height) {

			              bestFit = item;
			            }

			          } else {
			            bestFit = item;
			          }

			        }
			      }
		  

			   return bestFit;
		}
		
		// largest supported preview size by area
		private Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
		    // Starts from the first entry, so the list must not be empty; on equal areas the
		    // earlier size is kept.
		    List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
		    Camera.Size bestSize = sizeList.get(0);

		    for (int i = 1; i < sizeList.size(); i++) {
		        if (sizeList.get(i).width * sizeList.get(i).height > bestSize.width * bestSize.height) {
		            bestSize = sizeList.get(i);
		        }
		    }
		    return bestSize;
		}

		public void surfaceCreated(SurfaceHolder surfaceHolder) {
		      
			camera=Camera.open();

			obj = camera;
			
		         try {
		          camera.setPreviewDisplay(mHolder);
		          
		          } catch (Exception e) {
		            Log.e(DEBUG_TAG, "Failed to set camera preview display", e);
		          
		           }
		}

		public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			// Releasing lets other apps use the camera; setting the field to null makes capture
			// return false afterwards.
			camera.stopPreview();
			camera.release();
			camera=null;
		}

		public boolean capture(Camera.PictureCallback handler) {
			// Only a JPEG callback is passed, so the handler receives compressed bytes; without an
			// open camera, nothing is requested and false is returned.
			if (camera!=null) {
				camera.takePicture(null, null, handler);

				return(true);
			}
			
			return(false);
		}
	
	}
	
	private Uri saveToFileAndUri(String plantcode, String imei, String formattedDate, byte[] data,String Bearing) throws Exception{
		// Creates the per-project folder and throws when that fails. It writes the unmodified JPEG
		// bytes to plantcode_formattedDate.jpg, then inserts a MediaStore row with that path and
		// image/jpeg and returns the new Uri.
		String fileName = formattedDate +".jpg";
		String plantcode1=plantcode;
		File extBaseDir = Environment.getExternalStorageDirectory();
		  File file = new File(extBaseDir.getAbsoluteFile()+"/"+"HealthGIS" +"/"+ "data"+project);
		  if (!file.exists()) {
		    if (!file.mkdirs()) {
		      throw new Exception("Could not create directories, " + file.getAbsolutePath());
		    }
		  }
		  
		  Bitmap bitmap;
		  // Decoding happens before the write, so a null result from undecodable data throws at
		  // getWidth and nothing is saved.
		  bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

		  System.out.println("Bitmap Length : "+data.length);
          int w=bitmap.getWidth();
          int h=bitmap.getHeight();
	
		  
		  byte[] bounceptr1= new byte[data.length];
		  
		  String filePath = file.getAbsolutePath()+"/"+ plantcode1+"_"+fileName;
				  
			    FileOutputStream os = new FileOutputStream(filePath);
			    os.write(data);
			    os.flush();
			    os.close();
			    
			    // Uri to be returned.
			    String fileName1 = formattedDate +".txt";
			    
			    File jpfile = new File(filePath);
			    
			    
			    long fileSizeInKB = jpfile.length();
			    ContentValues values = new ContentValues(1);
			    values.put(MediaStore.Images.Media.DATA, filePath);
			    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			    return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
	  }
	
	public String getRealPathFromURI(Uri contentUri) {

        String [] proj={MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery( contentUri,
                        proj, // Which columns to return
                        null,       // WHERE clause; which rows to return (all rows)
                        null,       // WHERE clause selection arguments (none)
                        null); // Order-by clause (ascending by name)
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
}
	private void write(String txtfilepath, String plantcode, String imei, String jpgfilePath,String Bearing, int rot) {
	
		String fileName =txtfilepath;
		File extBaseDir = Environment.getExternalStorageDirectory();
		  File file = new File(extBaseDir.getAbsoluteFile()+"/"+"HealthGIS" +"/"+ "data"+project);
		 
		  String filePath = file.getAbsolutePath()+"/"+ plantcode+"_"+fileName;
		  try {
			    String fs;
			    BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
			    ExifInterface exif = new ExifInterface(jpgfilePath);
			    ShowExif(exif);
			    File f  = new File(jpgfilePath);
			    fs = f.getAbsolutePath();
			    int imgwid = Integer.parseInt(exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
			    int imglen=Integer.parseInt(exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
			    // Pixel count divided by 2^20 and labelled MB; for example, 1600 * 1200 =
			    // 1,920,000 gives about 1.83.
			    float piclen= ((imgwid*imglen)/1048576f);
			    System.out.println("Imgwidth: "+imgwid+" Imglen: "+imglen+" piclen: "+piclen);
			    out.write("Name:"+new File(jpgfilePath).getName()+'\n');
			    out.write("Type:"+new String(fs.substring(fs.lastIndexOf(".") + 1)+'\n'));
			    out.write("Size:"+piclen+" MB"+'\n');
			    out.write("ImageLength:"+exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)+'\n');
			    out.write("ImageWidth:"+exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)+'\n');
			    out.write("Orientation:"+rot+'\n');	
			    out.write("Bearing : "+Bearing+'\n');
			    out.write("Latitude : "+gpsLat1+'\n');
			    out.write("Longitude : "+gpsLon1+'\n');
			    out.write("Accuracy : "+facc+'\n');
			    out.write("Altitude : "+gpsAlt1+'\n');
			    out.write("Satellite No : "+prn+'\n');
			    out.write("S N Ratio : "+snr+'\n');
			    out.write("Azimuth : "+azimuth+'\n');
			    out.write("Elevation : "+elevation+'\n');
			    out.flush();
			    out.close();
			    
			} catch (Exception e) {
		}
	}

	private void ShowExif(ExifInterface exif) {
        // Builds "tag : value" lines for the listed EXIF tags through getTagString; a tag the file
        // lacks appears as null.
        String myAttribute = "Camera information ---\n";
        myAttribute += getTagString(ExifInterface.TAG_DATETIME, exif);
       
        myAttribute += getTagString(ExifInterface.TAG_FLASH, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE_REF,exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE,exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE_REF,exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_LENGTH,exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_WIDTH,exif);
        myAttribute += getTagString(ExifInterface.TAG_MAKE, exif);
        myAttribute += getTagString(ExifInterface.TAG_MODEL, exif);
        myAttribute += getTagString(ExifInterface.TAG_ORIENTATION, exif);
        myAttribute += getTagString(ExifInterface.TAG_WHITE_BALANCE, exif);
		
	}

	private String[][] preread()
	{
		File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir.getAbsoluteFile()+"/HealthGIS" +"/sys");
       
       
        String filePath = file.getAbsolutePath()+"/pref.dat";
       
       
        File txtfile=new File(filePath);
        
       
        
        int rows=getRows(filePath);
       
       
         // The dialog is not modal for this method: it returns the zero-row array at once, and
         // onCreate continues while the dialog is on screen.
         if(rows==0)
         {
        	 
        	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
  			builder.setTitle("Preferences not set")
  					.setMessage("Do you want to set preferences...?")
  					.setCancelable(true)
  					.setPositiveButton("Yes",
  							new DialogInterface.OnClickListener() {
  								public void onClick(DialogInterface dialog,
  										int id) {
  									finish();
  									startActivity(new Intent(
  											StillImgActivity.this,
  											Preferences.class));
  								}
  							})
  					.setNegativeButton("No",
  							new DialogInterface.OnClickListener() {
  								public void onClick(DialogInterface dialog,
  										int id) {
  								}
  							});
  			AlertDialog alert = builder.create();
  			alert.show();
  			 
         }
         
        
         
       String data[][]=new String[rows][2];
       try{
            int i=0;
           
           BufferedReader in = new BufferedReader(new FileReader(filePath));
            String str="";
          
            
            while(i<rows)
            {
                  str=in.readLine();
                  data[i]=str.split(":",-2);
               
               i++;
            }
          
            in.close();
         
         }catch (Exception e){}
       
       return data; 
        
		
	}

	/**
	 * Returns the number of lines in the file, 0 when it does not exist, or the count reached
	 * before an IOException.
	 */
	public int getRows(String file)
    {
         int count=0;
         
          try
         {
                 File f=new File(file);
                 if(f.exists())
                 {
                       FileReader fr = new FileReader(f);
                       LineNumberReader ln = new LineNumberReader(fr);
                      
                       while(ln.readLine() != null)
                       {       
                           count++;
                       }
                       ln.close();
                 }
                 else
                 {
                       System.out.println("File does not exists");
                 }
        }
                 catch(IOException e)
                 {
                       e.printStackTrace();
                 }
           return count;      
         
    }

	private String getTagString(String tag, ExifInterface exif) {
        // A tag with no value is written as "null" by the string concatenation.
        return(tag + " : " + exif.getAttribute(tag) + "\n");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only when onCreate registered the listener; the orientation listener is
		// always disabled.
		if (sersorrunning) {
			mySensorManager.unregisterListener(mySensorEventListener);
		}
		myOrientationEventListener.disable();
	}
	

	class MyOrientationEventListener
	  extends OrientationEventListener {

	  String prevOrientation = "";
	  String curOrientation = "";

	  public MyOrientationEventListener(Context context, int rate) {
	    super(context, rate);
	  }

	  @Override
	  public void onOrientationChanged(int arg0) {
	   
	    WindowManager winMan = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    Display display = winMan.getDefaultDisplay();
	    int Orientation = display.getRotation();
	    switch(Orientation) {
	       case Surface.ROTATION_0:
	   
	      curOrientation = "ROTATION_0";
	      break;
	       case Surface.ROTATION_90:
	    
	      curOrientation = "ROTATION_90";
	      orientation = 1 ;
	      break;
	       case Surface.ROTATION_180:
	    
	      curOrientation = "ROTATION_180";
	      orientation = 2;
	      break;
	       case Surface.ROTATION_270:
	    
	      curOrientation = "ROTATION_270";
	      orientation = 3;
	      break;
	    }

	    if (!curOrientation.equals(prevOrientation)){
	  
	     prevOrientation = curOrientation;
	    }
	  }
	}

	

}
