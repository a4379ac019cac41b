/*
 * Builds the pre-print options screen for a captured photo, using the Eventos object passed in the
 * launching Intent to decide which print, gallery and social-permission controls to show. onCreate
 * loads the logo bitmap, picks one layout case from the print, gallery and social flags, and wires
 * click handlers. Forward actions go through lanzarActividadEnvio, which enforces mandatory
 * consents. It then either forwards to EnvioActivity (when the event collects guest data) or
 * returns the updated event with RESULT_OK. Back and share buttons finish with distinct result
 * codes the caller can tell apart.
 */
package com.lorbevik.lorbevik;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;

public class PreimpresionActivity extends Activity {
	
	/**
	 * Event configuration taken from the Intent; the handlers write the user's choices into it
	 * before it is forwarded or returned.
	 */
	Eventos evento;
	/**
	 * Passed by the click handlers to lanzarActividadEnvio. It is set to true once onCreate has
	 * finished building the screen.
	 */
	boolean hayPantallaDeEnvio=false;
	/**
	 * True when the event has a social-network target (Facebook address or Instagram upload); used
	 * both for layout and for the mandatory-consent check.
	 */
	boolean rrss=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The event arrives as a Parcelable extra under "evento"; the screen cannot be built
		// without it.
		evento=getIntent().getExtras().getParcelable("evento");  
		// Landscape only for a horizontal photo booth; every other case, including no photo booth,
		// locks portrait. This runs before setContentView so the layout is inflated in the chosen
		// orientation.
		if (evento.isHay_fotoMaton()&&!evento.isHay_fotoMatonVertical()){
		    				setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		    }else{
		    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    }
		setContentView(R.layout.preimpresion_layout);  
		final CheckBox  checkBoxImprimirPre=(CheckBox) findViewById(R.id.checkBoxImprimirPre);
		final CheckBox  checkBoxComparteGaleriaPre=(CheckBox) findViewById(R.id.checkBoxComparteGaleriaPre);
		
		final CheckBox  checkBoxPermisoRRSSpre=(CheckBox) findViewById(R.id.checkBoxPermisoRRSSpre);
		boolean hayCompartir=false;
		// True if any of the six share channels is enabled; it controls whether the header text is
		// shown and whether the print-only case skips this screen.
		if (evento.isCompartir_facebook()||evento.isCompartir_twitter()||evento.isCompartir_instagram()||evento.isCompartir_whatsapp()
				||evento.isCompartir_e_mail()||evento.isCompartir_otros()){
			hayCompartir=true;
		}
		// Each visit starts as "print as well"; handlers set this to true only when the user picks
		// gallery without printing.
		evento.setSoloGaleriaDelEvento(false);
			// Normalises a null Facebook address to an empty string so the length checks below
			// cannot throw.
			evento.setEmail_face(evento.getEmail_face()==null? "" : evento.getEmail_face());

		
	    String imagePath = getIntent().getStringExtra("image");
	    Bitmap bitmap = null;
	    // An empty path skips decoding and leaves bitmap null; a failed open or decode is only
	    // logged, also leaving null, which clears the logo view later.
	    if (imagePath.length() > 0) {
	        try {
	            FileInputStream in = openFileInput(imagePath);
	            bitmap = BitmapFactory.decodeStream(in);
	            in.close();
	            } catch (Exception e) {
	            e.printStackTrace();
	            }
	            }
        boolean hay_impresion=evento.isHay_impresion();
        // Only a remaining count of exactly -1 means no prints left; 0 or any other value counts
        // as available.
        boolean impresionesDisponibles=evento.getImpresionesRestantes()!=-1;
        boolean hay_galeria=evento.isHay_galeria();

        // A Facebook address longer than three characters counts as set, e.g. "abcd" (length 4)
        // gives true while "" gives false, unless Instagram upload is on.
        rrss=(evento.getEmail_face().length()>3||evento.isHay_subidaInstagram());
        		
		
		boolean hayDatosCompartir=false;
		// The same four guest-data flags are checked again in lanzarActividadEnvio to choose
		// between EnvioActivity and returning to the caller.
		if (evento.isHay_email()||evento.isHay_habitacion()||evento.isHay_campoopcional1()||evento.isHay_campoopcional2()){
			hayDatosCompartir=true;
		}
		TextView textView60=(TextView) findViewById(R.id.textView60);
		// Without guest data fields the header shows the event's motivation message; it is
		// overwritten again near the end of onCreate.
		if (!hayDatosCompartir){
			textView60.setText(evento.getMensaje_motivacion());
		}else{
			textView60.setText(R.string.compartir);
		}
        ImageView imageViewImprimir=(ImageView)findViewById(R.id.imageViewImprimirPre);
        TextView textViewImprimir=(TextView) findViewById(R.id.textViewImprimirPre);
        ImageView imageViewGaleria=(ImageView)findViewById(R.id.imageViewGaleriaPre);
        TextView textViewGaleria=(TextView) findViewById(R.id.textViewGaleriaPre);
        TextView textViewAdelante=(TextView)findViewById(R.id.textViewAdelantePre);
        
        // Hidden by default; only the branches below that offer gallery consent make it visible
        // again.
        checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        // Photo booth mode enlarges texts to 25sp and wraps their size. The print text, gallery
        // text and RRSS checkbox are all given the same LayoutParams instance, so changing it for
        // one view changes all three.
        if (evento.isHay_fotoMaton()){
        	textViewImprimir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        	ViewGroup.LayoutParams parametrosTexto = textViewImprimir.getLayoutParams();
			 
			 parametrosTexto.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			 parametrosTexto.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			 textViewImprimir.setLayoutParams(parametrosTexto);
			 textViewGaleria.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			 textViewGaleria.setLayoutParams(parametrosTexto);
			 
			 checkBoxPermisoRRSSpre.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			 checkBoxPermisoRRSSpre.setLayoutParams(parametrosTexto);
			 textViewAdelante.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }
        
        	// Facebook only gives the Facebook wording, Instagram only gives the Instagram
        	// wording, and both or neither gives the generic permission text.
        	if ((evento.getEmail_face().length()>3)&&!(evento.isHay_subidaInstagram())){
            	checkBoxPermisoRRSSpre.setText(R.string.permiso_RRSS_face);
            }else if ((evento.getEmail_face().length()<=3)&&(evento.isHay_subidaInstagram())){
            	checkBoxPermisoRRSSpre.setText(R.string.permiso_RRSS_instagram);
            }else{
            	checkBoxPermisoRRSSpre.setText(R.string.permiso_RRSS);
            }
        	checkBoxPermisoRRSSpre.setVisibility(rrss?View.VISIBLE:View.GONE);
        // Exactly one branch applies and the first match wins, so order matters. For example, with
        // printing on, no prints left, no gallery and no social target, the branch at the fourth
        // test catches only events without guest data; those with data fall to the sixth test.
        // With printing, gallery and social all off, no branch matches and the layout defaults
        // stay.
        if (!hay_impresion &&hay_galeria&&rrss ){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.VISIBLE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	textViewAdelante.setText(R.string.compartir);
        }else  if (!hay_impresion &&!hay_galeria&&rrss ){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setText(R.string.siguiente);
        }else  if (!hay_impresion &&hay_galeria&&!rrss ){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	evento.setPermisoGaleria(1);
         	textViewAdelante.setText(R.string.compartir);
        }else  if (hay_impresion&&(impresionesDisponibles==false)&&!hay_galeria&&!rrss&&!hayDatosCompartir){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.nopuedesimprimirperopuedescompartir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setVisibility(View.GONE);
        }else  if (hay_impresion&&impresionesDisponibles==false&&!hay_galeria&&rrss){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.nopuedesimprimirperopuedescompartir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setText(R.string.compartir);
        }else  if (hay_impresion&&impresionesDisponibles==false&&!hay_galeria&&!rrss){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.nopuedesimprimirperopuedescompartir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setText(R.string.compartir);
        }else  if (hay_impresion&&impresionesDisponibles==true&&hay_galeria&&rrss){
        	checkBoxImprimirPre.setVisibility(View.VISIBLE);
        	imageViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.VISIBLE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	textViewAdelante.setText(R.string.siguiente);
        }else  if (hay_impresion&&impresionesDisponibles==true&&hay_galeria&&!rrss){
        	checkBoxImprimirPre.setVisibility(View.VISIBLE);
        	imageViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.VISIBLE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	textViewAdelante.setText(R.string.siguiente);
        }else  if (hay_impresion&&impresionesDisponibles==true&&!hay_galeria&&!rrss){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setText(R.string.imprimir);
         	if (hayCompartir==false){
         		lanzarActividadEnvio(true);
         	}
        }else  if ((impresionesDisponibles==false)&&hay_galeria&&!rrss){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	textViewAdelante.setText(R.string.compartir);
        }else  if (hay_impresion&&impresionesDisponibles==true&&!hay_galeria&&rrss){
        	checkBoxImprimirPre.setVisibility(View.VISIBLE);
        	imageViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setVisibility(View.VISIBLE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.GONE);
        	imageViewGaleria.setVisibility(View.GONE);
         	textViewGaleria.setVisibility(View.GONE);
         	textViewAdelante.setText(R.string.imprimir);
        }else  if ((impresionesDisponibles==false)&&hay_galeria&&rrss){
        	checkBoxImprimirPre.setVisibility(View.GONE);
        	imageViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setVisibility(View.GONE);
        	textViewImprimir.setText(R.string.imprimir);
        	checkBoxComparteGaleriaPre.setVisibility(View.VISIBLE);
        	imageViewGaleria.setVisibility(View.VISIBLE);
         	textViewGaleria.setVisibility(View.VISIBLE);
         	textViewAdelante.setText(R.string.compartir);
        }
 	
 	        // With neither printing nor gallery but with guest data fields, the options screen is
 	        // skipped and the flow goes straight to the data screen.
 	        if (!hay_impresion &&!hay_galeria&&hayDatosCompartir  ){
	        	lanzarActividadEnvio( true);
	        }
 	       // Set after the immediate launches above, so the handlers registered next always pass
 	       // true.
 	       hayPantallaDeEnvio=true; 
	            ((ImageView)findViewById(R.id.imageViewLogoEmpresaPre)).setImageBitmap(bitmap);
	            ImageView imageViewAtras=(ImageView)findViewById(R.id.imageViewAtrasPre);
	            textViewAdelante.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
			        	
			        // When at least one checkbox is visible, at least one must be ticked. The
			        // ticked states are stored as 1/0 permissions. Gallery-only is derived from
			        // the print box when it is shown. With no checkbox visible the previous
			        // permission values are kept.
			        if (checkBoxImprimirPre.getVisibility()==View.VISIBLE||
			        		checkBoxComparteGaleriaPre.getVisibility()==View.VISIBLE||
			        		checkBoxPermisoRRSSpre.getVisibility()==View.VISIBLE){
			        	if (!checkBoxImprimirPre.isChecked()&&
				        		!checkBoxComparteGaleriaPre.isChecked()&&
				        		!checkBoxPermisoRRSSpre.isChecked()){
			        		Toast.makeText(getApplicationContext(), getResources().getString(R.string.debes_seleccionar), Toast.LENGTH_LONG).show();
			 				return;
			        	}
			        	
			        	evento.setPermisoGaleria( checkBoxComparteGaleriaPre.isChecked()?1:0);
						evento.setPermisoFace( checkBoxPermisoRRSSpre.isChecked()?1:0);
						// An unticked visible print box means gallery only, e.g. gallery ticked
						// and print unticked gives soloGaleriaDelEvento true.
						if (checkBoxImprimirPre.getVisibility()==View.VISIBLE ){
							evento.setSoloGaleriaDelEvento(!checkBoxImprimirPre.isChecked());
						}
					
			        }
			        lanzarActividadEnvio( hayPantallaDeEnvio);
					
					}

					
				});
	            findViewById(R.id.imageViewImprimirPre).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The print icon and label act as a toggle for the print checkbox when it
						// is shown; otherwise a tap is a direct forward.
						if (checkBoxImprimirPre.getVisibility()==View.VISIBLE){
							checkBoxImprimirPre.setChecked(!checkBoxImprimirPre.isChecked());
							return;
						}
						lanzarActividadEnvio( hayPantallaDeEnvio);
					
					}
					
				});
	            findViewById(R.id.textViewImprimirPre).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (checkBoxImprimirPre.getVisibility()==View.VISIBLE){
							checkBoxImprimirPre.setChecked(!checkBoxImprimirPre.isChecked());
							return;
						}
						lanzarActividadEnvio( hayPantallaDeEnvio);		
					
					}
				});
	            imageViewGaleria.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Same toggle rule for the gallery icon; when there is no gallery
						// checkbox, a tap forwards as a gallery-only choice.
						if (checkBoxComparteGaleriaPre.getVisibility()==View.VISIBLE){
							checkBoxComparteGaleriaPre.setChecked(!checkBoxComparteGaleriaPre.isChecked());
							return;
						}
						evento.setSoloGaleriaDelEvento(true);
						lanzarActividadEnvio( hayPantallaDeEnvio);
					
					}
					
				});
	            textViewGaleria.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (checkBoxComparteGaleriaPre.getVisibility()==View.VISIBLE){
							checkBoxComparteGaleriaPre.setChecked(!checkBoxComparteGaleriaPre.isChecked());
							return;
						}
						evento.setSoloGaleriaDelEvento(true);
						lanzarActividadEnvio( hayPantallaDeEnvio);
					
					}
					
				});
				
				// Back returns RESULT_CANCELED (0) with no event data, then plays the reverse
				// slide animation.
				imageViewAtras.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_CANCELED, resultadoIntent);
						PreimpresionActivity.this.finish();
						PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 
					
					}
				});
				
				ImageView imageViewFace=(ImageView)findViewById(R.id.imageViewFacePre);
				TextView textViewFace=(TextView) findViewById(R.id.textViewFacePre);
				// Each share button finishes with its own code: Facebook RESULT_FIRST_USER (1),
				// Twitter +1, Instagram +2, e-mail +3, WhatsApp +4 and other +5. The event itself
				// is not returned.
				textViewFace.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER, resultadoIntent);
						 PreimpresionActivity.this.finish();
						 PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				imageViewFace.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER, resultadoIntent);
						 PreimpresionActivity.this.finish();
						 PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				// Each share button pair is shown only when its channel is enabled for the event.
				if (evento.isCompartir_facebook()){
					imageViewFace.setVisibility(View.VISIBLE);
					textViewFace.setVisibility(View.VISIBLE);					
				}else{
					imageViewFace.setVisibility(View.GONE);
					textViewFace.setVisibility(View.GONE);
				}		
				
				ImageView imageViewTwitter=(ImageView)findViewById(R.id.imageViewTwitterPre);
				imageViewTwitter.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+1, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				TextView textViewTwitter=(TextView) findViewById(R.id.textViewTwitterPre);
				textViewTwitter.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+1, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				if (evento.isCompartir_twitter()){
					imageViewTwitter.setVisibility(View.VISIBLE);
					textViewTwitter.setVisibility(View.VISIBLE);					
				}else{
					imageViewTwitter.setVisibility(View.GONE);
					textViewTwitter.setVisibility(View.GONE);
				}
				
				
				ImageView imageViewInstagram=(ImageView)findViewById(R.id.imageViewInstagramPre);
				imageViewInstagram.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+2, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				TextView textViewInstagram=(TextView) findViewById(R.id.textViewInstagramPre);
				textViewInstagram.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+2, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				if (evento.isCompartir_instagram()){
					imageViewInstagram.setVisibility(View.VISIBLE);
					textViewInstagram.setVisibility(View.VISIBLE);					
				}else{
					imageViewInstagram.setVisibility(View.GONE);
					textViewInstagram.setVisibility(View.GONE);
				}
				
				ImageView imageViewWhatsapp=(ImageView)findViewById(R.id.imageViewWhatsAppPre);
				imageViewWhatsapp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+4, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				TextView textViewWhatsApp=(TextView) findViewById(R.id.textViewWhatsappPre);
				textViewWhatsApp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+4, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				if (evento.isCompartir_whatsapp()){
					imageViewWhatsapp.setVisibility(View.VISIBLE);
					textViewWhatsApp.setVisibility(View.VISIBLE);					
				}else{
					imageViewWhatsapp.setVisibility(View.GONE);
					textViewWhatsApp.setVisibility(View.GONE);
				}
				
				ImageView imageViewEmail=(ImageView)findViewById(R.id.imageViewEmailPre);
				imageViewEmail.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+3, resultadoIntent);
						PreimpresionActivity.this.finish();
						PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				TextView textViewEmail=(TextView) findViewById(R.id.textViewEmailPre);
				textViewEmail.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+3, resultadoIntent);
						PreimpresionActivity.this.finish();
						PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				if (evento.isCompartir_e_mail()){
					imageViewEmail.setVisibility(View.VISIBLE);
					textViewEmail.setVisibility(View.VISIBLE);					
				}else{
					imageViewEmail.setVisibility(View.GONE);
					textViewEmail.setVisibility(View.GONE);
				}
				
				ImageView imageViewCompartir=(ImageView)findViewById(R.id.imageViewCompartirPre);
				imageViewCompartir.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+5, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				TextView textViewCompartir=(TextView) findViewById(R.id.textViewCompartirPre);
				textViewCompartir.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent resultadoIntent = new Intent();
				        setResult(RESULT_FIRST_USER+5, resultadoIntent);
				        PreimpresionActivity.this.finish();
				        PreimpresionActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ); 							
					
					}
				});
				if (evento.isCompartir_otros()){
					imageViewCompartir.setVisibility(View.VISIBLE);
					textViewCompartir.setVisibility(View.VISIBLE);					
				}else{
					imageViewCompartir.setVisibility(View.GONE);
					textViewCompartir.setVisibility(View.GONE);
				}
				// Replaces the header text chosen earlier: the share prompt when printing is
				// configured, otherwise the motivation message. The header is then hidden entirely
				// when no share channel exists.
				if (evento.isHay_impresion()){
					((TextView) findViewById(R.id.textView60)).setText(R.string.compartir);
				}else{
					((TextView) findViewById(R.id.textView60)).setText(evento.getMensaje_motivacion());
				}
				findViewById(R.id.textView60).setVisibility( hayCompartir?View.VISIBLE:View.GONE);
	}
	// Checks the mandatory permissions, then opens the data screen or returns the event to the caller
	private void lanzarActividadEnvio(boolean permitido){
		// Callers pass false to block forwarding; nothing happens in that case.
		if (!permitido)
			return;
		// Mandatory social consent is enforced only when the event has a social target, so an
		// event with the flag but no target passes.
		if (rrss&&evento.isPermisoobligatoriorrss()&&
				(!((CheckBox)findViewById(R.id.checkBoxPermisoRRSSpre)).isChecked())){
			Toast.makeText(this, getResources().getString(R.string.debesaceptarRRSS), Toast.LENGTH_LONG).show();
			return;
		}
		// Mandatory gallery consent is checked only while its checkbox is visible, so gallery
		// cases without a checkbox pass. This check shows the same message string as the social
		// consent check.
		if (evento.isPermisoobligatoriogaleria() &&
				(!((CheckBox)findViewById(R.id.checkBoxComparteGaleriaPre)).isChecked()) && (findViewById(R.id.checkBoxComparteGaleriaPre).getVisibility()==View.VISIBLE)){
			Toast.makeText(this, getResources().getString(R.string.debesaceptarRRSS), Toast.LENGTH_LONG).show();
			return;
		}
		// Events that collect guest data continue to EnvioActivity, which is given the fixed logo
		// file name and the updated event.
		if (evento.isHay_email()||evento.isHay_habitacion()||evento.isHay_campoopcional1()||evento.isHay_campoopcional2()){
			Intent intent=new Intent(this, EnvioActivity.class);
			intent.putExtra("image", "logempresa.png"); 
			intent.putExtra("evento", evento);
			// FORWARD_RESULT makes EnvioActivity's result go to this activity's caller, which is
			// why this screen can finish right after starting it.
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent);
			PreimpresionActivity.this.finish();
		}else{
			// Without guest data the updated event, carrying the chosen permissions and
			// gallery-only flag, goes back to the caller as RESULT_OK.
			Intent resultadoIntent = new Intent();
			resultadoIntent.putExtra("evento", evento);
	        setResult(RESULT_OK, resultadoIntent);
	       PreimpresionActivity.this.finish();
		}

	}
	

}
