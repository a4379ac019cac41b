/*
 * Collects contact details for up to six people for the event passed in the launching Intent under
 * "evento", checks them and returns the updated event to the caller through setResult. onCreate
 * reads the event, sets the orientation and the legal-notice controls, then calls ocultaMuestra to
 * show, hide and prefill fields from the event's flags. The print button checks consent and calls
 * guardarCampo, which copies every field back into evento and validates it. It then either returns
 * the event at once or first posts the first person's data through RegistrarPernodAsincrono, which
 * returns the event only when the server answers status 201. ocultaMuestra must run before
 * guardarCampo, because it fills isoCountryCodes and campoopcional2, which guardarCampo and
 * obtenerFecha read.
 */
package com.lorbevik.lorbevik;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnvioActivity extends Activity {

	/**
	 * Type code 3 means a postal code on optional field 1 but a date on field 2, so TIPO_CP and
	 * TIPO_FECHA share the value and tipoCampo splits them by which field is asked for.
	 */
	private final static int TIPO_CP = 3;
	private final static int TIPO_PAIS = 2;
	private final static int TIPO_FECHA = 3;
	
	/**
	 * Event received from the caller; every method reads and writes this one object, and it is
	 * what goes back in the result Intent.
	 */
	Eventos evento;
	/**
	 * Filled by ocultaMuestra only when field 1 is a country; guardarCampo maps the spinner
	 * position back to a code through it, so both must index the same list.
	 */
	String[]  isoCountryCodes = null;
	String[]  paises = null;
    
    /**
     * Device default country code; ocultaMuestra uses it to preselect the matching entry in the
     * country spinner.
     */
    String paisActual = Locale.getDefault().getCountry();

    /**
     * Kept as a field so that the date picker callback in obtenerFecha can write the chosen date
     * into it.
     */
    EditText campoopcional2;
    
	/**
	 * Turns each group of six per-person fields on or off from the event's flags, prefills the
	 * first row from the event, and then shows only the first getNcorreos person layouts.
	 */
	void ocultaMuestra() {
		
		EditText nombre1 = (EditText) findViewById(R.id.editTextNombre1);
		EditText nombre2 = (EditText) findViewById(R.id.editTextNombre2);
		EditText nombre3 = (EditText) findViewById(R.id.editTextNombre3);
		EditText nombre4 = (EditText) findViewById(R.id.editTextNombre4);
		EditText nombre5 = (EditText) findViewById(R.id.editTextNombre5);
		EditText nombre6 = (EditText) findViewById(R.id.editTextNombre6);
		// All six fields of a kind share one visibility; per-person rows are cut down later by the
		// layout switch at the end.
		int conPermiso = (evento.isPido_nombre() ?  View.VISIBLE: View.GONE );
		nombre1.setVisibility(conPermiso);
		nombre2.setVisibility(conPermiso);
		nombre3.setVisibility(conPermiso);
		nombre4.setVisibility(conPermiso);
		nombre5.setVisibility(conPermiso);
		nombre6.setVisibility(conPermiso);
		
		EditText apellidos1 = (EditText) findViewById(R.id.editTextApellidos1);
		EditText apellidos2 = (EditText) findViewById(R.id.editTextApellidos2);
		EditText apellidos3 = (EditText) findViewById(R.id.editTextApellidos3);
		EditText apellidos4 = (EditText) findViewById(R.id.editTextApellidos4);
		EditText apellidos5 = (EditText) findViewById(R.id.editTextApellidos5);
		EditText apellidos6 = (EditText) findViewById(R.id.editTextApellidos6);
		conPermiso = (evento.isPido_apellidos() ?  View.VISIBLE: View.GONE );
		apellidos1.setVisibility(conPermiso);
		apellidos2.setVisibility(conPermiso);
		apellidos3.setVisibility(conPermiso);
		apellidos4.setVisibility(conPermiso);
		apellidos5.setVisibility(conPermiso);
		apellidos6.setVisibility(conPermiso);
		
		EditText movil1 = (EditText) findViewById(R.id.editTextMovil1);
		EditText movil2 = (EditText) findViewById(R.id.editTextMovil2);
		EditText movil3 = (EditText) findViewById(R.id.editTextMovil3);
		EditText movil4 = (EditText) findViewById(R.id.editTextMovil4);
		EditText movil5 = (EditText) findViewById(R.id.editTextMovil5);
		EditText movil6 = (EditText) findViewById(R.id.editTextMovil6);
		
		// Formats the first phone number as it is typed, using the device country's conventions.
		movil1.addTextChangedListener(
		           new PhoneNumberFormattingTextWatcher(
		               Locale.getDefault().getCountry()));
		
		
		// Puts the cursor after any text already present in the first phone field.
		movil1.setSelection(movil1.getText().length());
		conPermiso = (evento.isPido_telefono() ?  View.VISIBLE: View.GONE );
		movil1.setVisibility(conPermiso);
		movil2.setVisibility(conPermiso);
		movil3.setVisibility(conPermiso);
		movil4.setVisibility(conPermiso);
		movil5.setVisibility(conPermiso);
		movil6.setVisibility(conPermiso);
		
		EditText email1 = (EditText) findViewById(R.id.editTextEmail1);
		EditText email2 = (EditText) findViewById(R.id.editTextEmail2);
		EditText email3 = (EditText) findViewById(R.id.editTextEmail3);
		EditText email4 = (EditText) findViewById(R.id.editTextEmail4);
		EditText email5 = (EditText) findViewById(R.id.editTextEmail5);
		EditText email6 = (EditText) findViewById(R.id.editTextEmail6);
		
		conPermiso = (evento.isHay_email() ?  View.VISIBLE: View.GONE );
		email1.setVisibility(conPermiso);
		email2.setVisibility(conPermiso);
		email3.setVisibility(conPermiso);
		email4.setVisibility(conPermiso);
		email5.setVisibility(conPermiso);
		email6.setVisibility(conPermiso);
		
		conPermiso = (evento.isPido_direccion() ?  View.VISIBLE: View.GONE );
		findViewById(R.id.editTextCalle).setVisibility(conPermiso);
		findViewById(R.id.editTextLocalidad).setVisibility(conPermiso);
		findViewById(R.id.editTextCP).setVisibility(conPermiso);
		// In photo-booth mode only the first name and phone are prefilled; surname, email and
		// address start blank.
		if (evento.isHay_fotoMaton()) {
			nombre1.setText(evento.getNOMBRES()[0]);
			// A stored phone of three characters or fewer is replaced by whatever
			// Iso2Phone.getPhone returns for the device country.
			movil1.setText(evento.TELEFONOS[0].length()>3 ? evento.TELEFONOS[0] : Iso2Phone.getPhone(Locale.getDefault().getCountry()));
		}
		// With exactly one recipient outside photo-booth mode, the whole first row and the address
		// are refilled from the event, so saved data reappears when the form is opened again.
		if (evento.getNcorreos() == 1 && !evento.isHay_fotoMaton()) {
			nombre1.setText(evento.getNOMBRES()[0]);
			apellidos1.setText(evento.getAPELLIDOS()[0]);
			movil1.setText(evento.TELEFONOS[0].length()>3 ? evento.TELEFONOS[0] : Iso2Phone.getPhone(Locale.getDefault().getCountry()));
			// The email typed for the first person takes priority; the event's internal email is
			// used only when that one is empty.
			if (evento.getEMAILS()[0].length()>0)
				email1.setText(evento.getEMAILS()[0]);
			else if (evento.getEmailInterno().length()>0)
				email1.setText(evento.getEmailInterno());
			((EditText)findViewById(R.id.editTextCalle)).setText(evento.getDireccion());
			((EditText)findViewById(R.id.editTextLocalidad)).setText(evento.getLocalidad());
			((EditText)findViewById(R.id.editTextCP)).setText(evento.getCP());
		}
		// Replaces a null Facebook email with an empty string, so later code can call length() on
		// it.
		evento.setEmail_face(evento.getEmail_face()==null ? "":evento.getEmail_face());
		
		// The room number is prefilled from the event except in photo-booth mode, where it starts
		// empty.
		if (evento.isHay_habitacion()) {
			findViewById(R.id.editTextHabitacion).setVisibility(View.VISIBLE);
			((EditText)findViewById(R.id.editTextHabitacion)).setText(evento.isHay_fotoMaton() ? "": evento.getNumHabitacion());
		}
		else {
			findViewById(R.id.editTextHabitacion).setVisibility(View.GONE);
		}
		Spinner spinnerPaises = (Spinner) findViewById(R.id.spinnerPaises);
		Spinner spinnerGenero = (Spinner) findViewById(R.id.spinnerGenero);
		// When field 1 is a country it is shown as the spinner below instead of this text field.
		if (evento.isHay_campoopcional1() && evento.getCampoopcional1_tipo() != TIPO_PAIS ) {
			((EditText)findViewById(R.id.editTextCampoOpcional1)).setText(evento.isHay_fotoMaton() ? "":evento.getCampoopcional1());
			findViewById(R.id.editTextCampoOpcional1).setVisibility(View.VISIBLE);
			((EditText)findViewById(R.id.editTextCampoOpcional1)).setHint(evento.getCampoopcional1_texto());
			((EditText)findViewById(R.id.editTextCampoOpcional1)).setInputType(tipoCampo(evento.getCampoopcional1_tipo(),1));
		}
		else {
			findViewById(R.id.editTextCampoOpcional1).setVisibility(View.GONE);
		}

		if (evento.isPido_genero()) {
			spinnerGenero.setVisibility(View.VISIBLE);
			// Position 0 is the first item; guardarCampo turns position 0 into genero "2" and any
			// other position into "1".
			String[] Items =  {"Hombre","Mujer"};
			spinnerGenero.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Items));
		}
		else 
			spinnerGenero.setVisibility(View.GONE);
		
		
		if (evento.isHay_campoopcional1()  &&  evento.getCampoopcional1_tipo() == TIPO_PAIS) {
			spinnerPaises.setVisibility(View.VISIBLE);

	        // Builds display names in the same order as Locale.getISOCountries, so a spinner
	        // position is also an index into isoCountryCodes.
	        isoCountryCodes = Locale.getISOCountries();
            String[] paises = new String[isoCountryCodes.length];
            int posicion=0,i=0;
            for (String countryCode : isoCountryCodes) {
                Locale locale = new Locale("", countryCode);    
                String name = locale.getDisplayCountry();
                // If the device country is not in the list, posicion stays 0 and the first country
                // is selected.
                if (countryCode.equals(paisActual))
                	posicion=i;
                paises[i++]=name;
                }
            
	        spinnerPaises.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paises));
	        spinnerPaises.setSelection(posicion);

		}
		else 
			spinnerPaises.setVisibility(View.GONE);
		
		// Field 2 is prefilled from the event except in photo-booth mode, where it starts empty.
		campoopcional2 = (EditText)findViewById(R.id.editTextCampoOpcional2);
		if (evento.isHay_campoopcional2()) {
			campoopcional2.setText(evento.isHay_fotoMaton() ? "": evento.getCampoopcional2());
			campoopcional2.setVisibility(View.VISIBLE);
			campoopcional2.setHint(evento.getCampoopcional2_texto());
			campoopcional2.setInputType(tipoCampo(evento.getCampoopcional2_tipo(),2));
			// For a date, a tap opens a picker whose output already has the dd/MM/yyyy form that
			// guardarCampo checks.
			if (evento.getCampoopcional2_tipo() == TIPO_FECHA) {
				// si es fecha lanzamos el selector de fecha.
				campoopcional2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						obtenerFecha();					
					}
				});
			}
		}
		else {
			// Removes any date-picker listener left from an earlier call when field 2 is hidden.
			campoopcional2.setOnClickListener(null);
			findViewById(R.id.editTextCampoOpcional2).setVisibility(View.GONE);
		}
		
		LinearLayout layoutusuario1 = (LinearLayout)findViewById(R.id.layoutusuario1);
		LinearLayout layoutusuario2 = (LinearLayout)findViewById(R.id.layoutusuario2);	
		LinearLayout layoutusuario3 = (LinearLayout)findViewById(R.id.layoutusuario3);
		LinearLayout layoutusuario4 = (LinearLayout)findViewById(R.id.layoutusuario4);
		LinearLayout layoutusuario5 = (LinearLayout)findViewById(R.id.layoutusuario5);
		LinearLayout layoutusuario6 = (LinearLayout)findViewById(R.id.layoutusuario6);
		// Shows the first N person layouts, where N is the recipient count; 0 hides all of them.
		switch (evento.getNcorreos()) {
		case 0: // borrar todo
			layoutusuario1.setVisibility(View.GONE);	
			layoutusuario2.setVisibility(View.GONE);	
			layoutusuario3.setVisibility(View.GONE);	
			layoutusuario4.setVisibility(View.GONE);	
			layoutusuario5.setVisibility(View.GONE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 1:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.GONE);	
			layoutusuario3.setVisibility(View.GONE);	
			layoutusuario4.setVisibility(View.GONE);	
			layoutusuario5.setVisibility(View.GONE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 2:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.GONE);	
			layoutusuario4.setVisibility(View.GONE);	
			layoutusuario5.setVisibility(View.GONE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 3:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.VISIBLE);	
			layoutusuario4.setVisibility(View.GONE);	
			layoutusuario5.setVisibility(View.GONE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 4:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.VISIBLE);	
			layoutusuario4.setVisibility(View.VISIBLE);	
			layoutusuario5.setVisibility(View.GONE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 5:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.VISIBLE);	
			layoutusuario4.setVisibility(View.VISIBLE);	
			layoutusuario5.setVisibility(View.VISIBLE);	
			layoutusuario6.setVisibility(View.GONE);	
			break;
		case 6:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.VISIBLE);	
			layoutusuario4.setVisibility(View.VISIBLE);	
			layoutusuario5.setVisibility(View.VISIBLE);	
			layoutusuario6.setVisibility(View.VISIBLE);	
			break;
		// Any count outside 0 to 6, including negative values, shows all six layouts.
		default:
			layoutusuario1.setVisibility(View.VISIBLE);	
			layoutusuario2.setVisibility(View.VISIBLE);	
			layoutusuario3.setVisibility(View.VISIBLE);	
			layoutusuario4.setVisibility(View.VISIBLE);	
			layoutusuario5.setVisibility(View.VISIBLE);	
			layoutusuario6.setVisibility(View.VISIBLE);	
			break;
		}		
	}
	
	
	/**
	 * Accepts a local part of word characters, dots and hyphens, an @, one or more labels each
	 * followed by a dot, and a final run of 2 to 10 letters, in any case.
	 */
	public static boolean isEmailValid(String email) 
	{
	    boolean isValid = false;

	    String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,10}$";
	    CharSequence inputStr = email;

	    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
	    Matcher matcher = pattern.matcher(inputStr);
	    if (matcher.matches()) {
	        isValid = true;
	    }
	    return isValid;
	}	
	
	/** comprueba el formulario de usuario si no lo validamos no guardamos los cambios. **/
	boolean guardarCampo( boolean completo) {

			// Copies all six rows whatever their visibility, so hidden rows overwrite the event's
			// arrays with the hidden fields' text.
			evento.NOMBRES[0]  = ((EditText)findViewById(R.id.editTextNombre1)).getText().toString();
			evento.NOMBRES[1]  = ((EditText)findViewById(R.id.editTextNombre2)).getText().toString();
			evento.NOMBRES[2]  = ((EditText)findViewById(R.id.editTextNombre3)).getText().toString();
			evento.NOMBRES[3]  = ((EditText)findViewById(R.id.editTextNombre4)).getText().toString();
			evento.NOMBRES[4]  = ((EditText)findViewById(R.id.editTextNombre5)).getText().toString();
			evento.NOMBRES[5]  = ((EditText)findViewById(R.id.editTextNombre6)).getText().toString();
			
			
			evento.APELLIDOS[0]  = ((EditText)findViewById(R.id.editTextApellidos1)).getText().toString();
			evento.APELLIDOS[1]  = ((EditText)findViewById(R.id.editTextApellidos2)).getText().toString();
			evento.APELLIDOS[2]  = ((EditText)findViewById(R.id.editTextApellidos3)).getText().toString();
			evento.APELLIDOS[3]  = ((EditText)findViewById(R.id.editTextApellidos4)).getText().toString();
			evento.APELLIDOS[4]  = ((EditText)findViewById(R.id.editTextApellidos5)).getText().toString();
			evento.APELLIDOS[5]  = ((EditText)findViewById(R.id.editTextApellidos6)).getText().toString();
			
			
			
			evento.TELEFONOS[0]  = ((EditText)findViewById(R.id.editTextMovil1)).getText().toString();
			evento.TELEFONOS[1]  = ((EditText)findViewById(R.id.editTextMovil2)).getText().toString();
			evento.TELEFONOS[2]  = ((EditText)findViewById(R.id.editTextMovil3)).getText().toString();
			evento.TELEFONOS[3]  = ((EditText)findViewById(R.id.editTextMovil4)).getText().toString();
			evento.TELEFONOS[4]  = ((EditText)findViewById(R.id.editTextMovil5)).getText().toString();
			evento.TELEFONOS[5]  = ((EditText)findViewById(R.id.editTextMovil6)).getText().toString();

			evento.setLocalidad(((EditText)findViewById(R.id.editTextLocalidad)).getText().toString());
			evento.setDireccion(((EditText)findViewById(R.id.editTextCalle)).getText().toString());
			evento.setCP(       ((EditText)findViewById(R.id.editTextCP)).getText().toString());
			evento.setNumHabitacion(((EditText)findViewById(R.id.editTextHabitacion)).getText().toString());
			
			// For a country field the stored value is the ISO code at the spinner's position, not
			// the shown name, so isoCountryCodes must already be filled.
			if (evento.getCampoopcional1_tipo() == TIPO_PAIS && evento.isHay_campoopcional1()) {
				String isoCode = isoCountryCodes[((Spinner) findViewById(R.id.spinnerPaises)).getSelectedItemPosition()];
				evento.setCampoopcional1(isoCode);
			}
			else {
				// A postal code shorter than 5 characters is rejected only on a full check, and only
				// while field 1 is shown. The early return leaves names, phones, address and room
				// already written to evento, while field 1, field 2 and the emails keep their old
				// values.
				if (evento.getCampoopcional1_tipo() == TIPO_CP && evento.isHay_campoopcional1() && ((EditText)findViewById(R.id.editTextCampoOpcional1)).getText().toString().length()<5 && completo ) {
			        Toast toast =   Toast.makeText(this, getResources().getString(R.string.cpincompleto) , Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextCampoOpcional1).requestFocus();
					return false;
				}
				evento.setCampoopcional1(((EditText)findViewById(R.id.editTextCampoOpcional1)).getText().toString());
			}
			
			if (evento.isPido_genero()) {
				// Stored as a string code, not as the spinner text.
				evento.setGenero(((Spinner) findViewById(R.id.spinnerGenero)).getSelectedItemPosition()==0? "2" : "1" );
				// genero 2 es hombre, 1 mujer
			}
			
			evento.setCampoopcional2(((EditText)findViewById(R.id.editTextCampoOpcional2)).getText().toString());
			
			evento.EMAILS[0]  = ((EditText)findViewById(R.id.editTextEmail1)).getText().toString();
			evento.EMAILS[1]  = ((EditText)findViewById(R.id.editTextEmail2)).getText().toString();
			evento.EMAILS[2]  = ((EditText)findViewById(R.id.editTextEmail3)).getText().toString();
			evento.EMAILS[3]  = ((EditText)findViewById(R.id.editTextEmail4)).getText().toString();
			evento.EMAILS[4]  = ((EditText)findViewById(R.id.editTextEmail5)).getText().toString();
			evento.EMAILS[5]  = ((EditText)findViewById(R.id.editTextEmail6)).getText().toString();
	
			
			// A partial save has copied everything by now and never fails, which is why onCreate's
			// early exit and the "no check" checkbox can rely on it.
			if (!completo)
				return true; // queremos sólo guardar el texto, sin comprobarlo.
			
			// Name, email, locality, street and postal code are required only with exactly one
			// recipient, and each only while its field is visible.
			if (evento.getNcorreos() == 1) {
		        if (evento.getNOMBRES()[0].length()<2 && findViewById(R.id.editTextNombre1).getVisibility()==View.VISIBLE) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.nombreincorrecto), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextNombre1).requestFocus();
					return false;
				}
		        if (!isEmailValid(evento.EMAILS[0])  && findViewById(R.id.editTextEmail1).getVisibility()==View.VISIBLE) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.emailincorrecto), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextEmail1).requestFocus();
					return false;
				}

		        if (evento.getLocalidad().length()<2 && findViewById(R.id.editTextLocalidad).getVisibility()==View.VISIBLE) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.localidadincompleta), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextLocalidad).requestFocus();
					return false;
				}

		        if (evento.getDireccion().length()<2 && findViewById(R.id.editTextCalle).getVisibility()==View.VISIBLE) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.direccionincompleta), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextCalle).requestFocus();
					return false;
				}
		        if (evento.getCP().length()<5 && findViewById(R.id.editTextCP).getVisibility()==View.VISIBLE) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.cpincompleto), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextCP).requestFocus();
					return false;
				}
			}

			// A shown optional field cannot be left empty; for a country field the stored ISO code
			// is checked.
			if (evento.isHay_campoopcional1() )  {
		        if (evento.getCampoopcional1().length()<1 ) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.campoObligatorio), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextCampoOpcional1).requestFocus();
					return false;
				}
			}			
			if (evento.isHay_campoopcional2() )  {
		        if (evento.getCampoopcional2().length()<1 ) {
		        	Toast toast =   Toast.makeText(this, getResources().getString(R.string.campoObligatorio), Toast.LENGTH_LONG);
					toast.show();
					findViewById(R.id.editTextCampoOpcional2).requestFocus();
					return false;
				}
		        // si fecha comprobamos el formato de la misma.
				if (evento.getCampoopcional2_tipo() == TIPO_FECHA) {
			    	// With lenient parsing off, impossible dates such as 31/02/2020 are rejected
			    	// instead of rolled into the next month.
			    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			    	sdf.setLenient(false);
			    	try {
			    		sdf.parse(evento.getCampoopcional2()); 
				      } catch (ParseException e) {
				    	  Toast toast = Toast.makeText(this, R.string.fecha_incorrecta, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 0, 0);
							toast.show();							
							findViewById(R.id.editTextCampoOpcional2).requestFocus();
							return false;
				      }
				}
			}			
		return true;
	}
	    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras must hold an "evento" Parcelable; the rest of the activity assumes evento is
        // not null.
        super.onCreate(savedInstanceState);
		evento = getIntent().getExtras().getParcelable("evento");
		// Photo-booth events choose landscape or portrait from the event; all other events are
		// fixed to portrait.
		if (evento.isHay_fotoMaton()) {
			 if (!evento.isHay_fotoMatonVertical())
			      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			 else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		}
		else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
        setContentView(R.layout.envio_layout);
        final CheckBox  checkBoxAceptoPolitaEmpresa = (CheckBox)findViewById(R.id.checkBoxAceptoPolitaEmpresa);
//		ajusta el aviso legal y el link de politica de privacidad y uso
		Typeface normalLight = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");

		TextView textoEnvioAvisolegal = (TextView) findViewById(R.id.textViewVerTerminosVPrivacidadEnvio);
        final CheckBox  checkBoxAceptoPolitaEnvio = (CheckBox)findViewById(R.id.checkBoxAceptoPolitaEnvio);
		// The notice text and its consent checkbox appear only when both the link text and the
		// privacy URL are set.
		if (evento.getTexto_url_aviso_legal().length() > 0 && evento.getUrl_privacidad().length() > 0) {
			textoEnvioAvisolegal.setText(evento.getTexto_url_aviso_legal());
			textoEnvioAvisolegal.setVisibility(View.VISIBLE);
			checkBoxAceptoPolitaEnvio.setVisibility(View.VISIBLE);
		}
		else {
			// INVISIBLE rather than GONE keeps their space in the layout; the print button skips
			// the consent check for an invisible checkbox.
			textoEnvioAvisolegal.setVisibility(View.INVISIBLE);
			checkBoxAceptoPolitaEnvio.setVisibility(View.INVISIBLE);
		}
		      
		textoEnvioAvisolegal.setTypeface(normalLight,Typeface.BOLD);
		textoEnvioAvisolegal.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) {
                lanzarWeb(evento.getUrl_privacidad());
		    }
		});

		CheckBox checkBoxImprimoFoto = (CheckBox)findViewById(R.id.checkBoxImprimoFoto);
		// The print-choice checkbox and the extra-functions area exist only in photo-booth mode.
		checkBoxImprimoFoto.setVisibility( evento.isHay_fotoMaton()? View.VISIBLE : View.GONE );
		
        LinearLayout funcionesExtras = (LinearLayout)findViewById(R.id.funcionesExtras);
		funcionesExtras.setVisibility( evento.isHay_fotoMaton() ? View.VISIBLE : View.GONE );

		// ajusta la politica de privacidad de redes sociales.
		final LinearLayout linearLayoutPoliticaPrivacidadRRSS = (LinearLayout)findViewById(R.id.linearLayoutPoliticaPrivacidadRRSS);
		// The second consent block depends on the social-network privacy URL being set.
		if (evento.getUrl_privacidadFace().length() >0) {			
			linearLayoutPoliticaPrivacidadRRSS.setVisibility(View.VISIBLE);

			TextView textoEnvioAvisolegal2 = (TextView) findViewById(R.id.textViewVerTerminosVPrivacidadEmpresa);
	        if (evento.getTexto_url_aviso_legal_2().length() > 0 && evento.getUrl_privacidadFace().length() > 0) {
	        	textoEnvioAvisolegal2.setText(evento.getTexto_url_aviso_legal_2());
	        	textoEnvioAvisolegal2.setVisibility(View.VISIBLE);	
	        	checkBoxAceptoPolitaEmpresa.setVisibility(View.VISIBLE);	
			}
	        else {
				textoEnvioAvisolegal2.setVisibility(View.INVISIBLE);	
				checkBoxAceptoPolitaEmpresa.setVisibility(View.INVISIBLE);
			}
	        
	        textoEnvioAvisolegal2.setTypeface(normalLight,Typeface.BOLD);
	        textoEnvioAvisolegal2.setOnClickListener(new View.OnClickListener() {

			    public void onClick(View v) {
			    	// The link opens only for a URL longer than three characters.
			    	if (evento.getUrl_privacidadFace().length()>3) lanzarWeb(evento.getUrl_privacidadFace());
			   }
			});			
		}
		else
			linearLayoutPoliticaPrivacidadRRSS.setVisibility(View.GONE);
		
        // With no email, room or optional fields there is nothing for the user to enter, so the
        // form is never shown to them.
        if (!evento.isHay_email() && !evento.isHay_habitacion() && !evento.isHay_campoopcional1() && !evento.isHay_campoopcional2()) {
        	// ocultaMuestra runs first so that the first row it prefills from the event is what
        	// guardarCampo(false) copies back; untouched fields are copied with whatever text they
        	// hold.
        	ocultaMuestra();
            guardarCampo(false);
            ocultarTeclado();
            // nos vamos para atras 
            Intent intent = new Intent();
            intent.putExtra("evento", evento);
            setResult(RESULT_OK, intent);
            this.finish();
        return;
        }
        
		// Name of an image file in the app's private storage; an empty name leaves the logo view
		// without a bitmap.
		String nombreImagen = getIntent().getStringExtra("image");
		
		Bitmap imagenBitmap = null;
		// A missing or unreadable file is only logged, and imagenBitmap stays null.
		if (nombreImagen.length()>0) {
			try	{
			    FileInputStream fis = openFileInput(nombreImagen);
			    imagenBitmap = BitmapFactory.decodeStream(fis);
			    fis.close();

		   	} catch (Exception e) {
		   	    e.printStackTrace();
		   	 }
		} 
		((ImageView)findViewById(R.id.imageViewLogoEmpresa)).setImageBitmap(imagenBitmap);
		// The motivation message may be overwritten or cleared below, depending on the event mode.
		TextView mensajeTextView = ((TextView)findViewById(R.id.textViewMotivacion)); 
		mensajeTextView.setText(evento.getMensaje_motivacion());
		
		ocultaMuestra();
		final Button   botonSalir        = (Button)findViewById(R.id.buttonSalir);
		// Leaving sends RESULT_CANCELED with no event, so edits made here do not reach the caller.
		botonSalir.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				Intent intent = new Intent();
			    setResult(RESULT_CANCELED, intent);
			    finish();
			    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);
			}
		});
		
		final Button   botonImprimir        = (Button)findViewById(R.id.buttonImprimir);
		botonImprimir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// With the "no check" box ticked, both consent checks are skipped and guardarCampo
				// runs in its partial mode, which always succeeds.
				boolean compFinGuardado = ((CheckBox)findViewById(R.id.checkBoxNoComprobar)).isChecked(); // si está marcado, guardamos sin comprobar.
				// Consent is demanded only when the first checkbox is visible, which happens when
				// both the legal text and the privacy URL are set.
				if (!checkBoxAceptoPolitaEnvio.isChecked() && compFinGuardado==false && checkBoxAceptoPolitaEnvio.getVisibility()==View.VISIBLE)	 {
					Toast mensaje = Toast.makeText(EnvioActivity.this,R.string.debesaceptar,Toast.LENGTH_SHORT);
					mensaje.show();	
					return;
				}
				// The second consent is demanded only when its whole section and its checkbox are
				// both visible.
				if (linearLayoutPoliticaPrivacidadRRSS.getVisibility()==View.VISIBLE && !checkBoxAceptoPolitaEmpresa.isChecked() && compFinGuardado==false && checkBoxAceptoPolitaEmpresa.getVisibility()==View.VISIBLE) {
					Toast mensaje = Toast.makeText(EnvioActivity.this,R.string.debesaceptar,Toast.LENGTH_SHORT);
					mensaje.show();	
					return;
				}
				// On a failed check guardarCampo has already shown a message and focused the
				// field, so nothing more is done here.
				if (guardarCampo(compFinGuardado==false))
					{
					ocultarTeclado();
			        CheckBox checkBoxImprimoFoto = (CheckBox)findViewById(R.id.checkBoxImprimoFoto);
			        // Ticking this checkbox sets the print count to 0.
			        if (checkBoxImprimoFoto.isChecked()) // si marcó no imprimir, las impresiones quedan a 0
			        	evento.setImpresiones(0);
			        // The server registration runs only when email, both optional fields and
			        // gender are all requested; the task then decides whether the activity
			        // finishes.
			        if (evento.isHay_email() && evento.isHay_campoopcional1() && evento.isHay_campoopcional2() && evento.isPido_genero()) {
			        	new RegistrarPernodAsincrono().execute();
			        	return;
					}
			        // Every other successful save returns the updated event to the caller straight
			        // away.
			        Intent intent = new Intent();
					intent.putExtra("evento", evento);
				    setResult(RESULT_OK, intent);
					finish();
				    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);
				}
			}
		});
		
		// Labels follow the mode: printing when prints remain and the event is not gallery-only,
		// then gallery sharing, and otherwise sending by email.
		if (evento.getImpresionesRestantes() != -1 && evento.isHay_impresion() && !evento.isSoloGaleriaDelEvento()) {
			 botonSalir.setText(R.string.salir_sin_imprimir);
		   	 botonImprimir.setText(R.string.imprimir);
		}
		else if (evento.isHay_galeria()) {
		    // In gallery mode the motivation message is replaced by a fixed gallery prompt.
		    botonSalir.setText(R.string.salirsincompartir);
	   	 	botonImprimir.setText(R.string.compartir);			
	   	 	mensajeTextView.setText(R.string.compartetufotoengaleria);
		}
		else {
		   	botonSalir.setText(R.string.salir_sin_enviar_por_email);
	   	 	mensajeTextView.setText("");
		   	botonImprimir.setText(R.string.enviar_por_email);
		}
		
		
    }	
   
	/**
	 * Opens the given URL in whatever app handles ACTION_VIEW for it.
	 */
	void lanzarWeb(String url) {
		  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		  startActivity(browserIntent);
	}
	

	/**
	 * Hides the soft keyboard through the window token of the focused view; with no focused view
	 * it does nothing.
	 */
	void ocultarTeclado() {
	    if (getCurrentFocus()!=null) {
	    InputMethodManager inputManager = (InputMethodManager)
	                       getSystemService(Context.INPUT_METHOD_SERVICE);
	    inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :       
	    		getCurrentFocus().getWindowToken(), 0);
	    }
	}
	

	
	private void obtenerFecha(){
	    // Opens on 1 February 2000, since DatePickerDialog months run from 0, so 1 is February.
	    DatePickerDialog recogerFecha = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int anioMostrado, int mesAutentico, int diaMostrado){
            // The picker reports months 0 to 11, so one is added for display.
            final int mesMostrado = mesAutentico + 1;
	    // Day and month are padded to two digits; for example 7 March 1985 becomes "07/03/1985",
	    // which passes the dd/MM/yyyy check in guardarCampo.
	    final String selectedDate = (diaMostrado < 10? "0" + String.valueOf(diaMostrado) : String.valueOf(diaMostrado)) + "/" +
                           (mesMostrado < 10? "0" + String.valueOf(mesMostrado) : String.valueOf(mesMostrado)) + "/"+ anioMostrado;
	    campoopcional2.setText(selectedDate);
	    //Muestro el mes sumándole 1 ya que comienza de 0 a 11
	    }
		},2000, 1, 1);
        // The chosen date reaches field 2 only through the callback, after the user confirms.
        recogerFecha.show();
    	}
    
    /**
     * Maps an event field type to an Android input type: 1 is numeric, 3 depends on the field, and
     * 0, 2 or any other code is plain text.
     */
    public int tipoCampo(int tipoCampo, int cual) {
		int tipoCampoLocal  = InputType.TYPE_CLASS_TEXT;
		switch (tipoCampo) {
		case 0:tipoCampoLocal  = InputType.TYPE_CLASS_TEXT;
		  break;
		case 1:tipoCampoLocal  = InputType.TYPE_CLASS_NUMBER;
		  break;
		case 2:tipoCampoLocal  = InputType.TYPE_CLASS_TEXT;
		  break;
		// Type 3 means a postal code on field 1, so a numeric keypad, and a date on field 2, so
		// datetime input.
		case 3:tipoCampoLocal  = cual == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_DATETIME;	// 1 primer campo 
		  break;
		}    
		return tipoCampoLocal;
	}
    
    /**
     * Posts the first person's details to a registration endpoint and closes the activity with the
     * event only when the server reports status 201.
     */
    class RegistrarPernodAsincrono extends AsyncTask<String, String, JSONObject> {
        JSONParser jsonParser = new JSONParser();
        /**
         * Worked out when the task is created on the print button, using the event's local IP over
         * plain HTTP if set, or the fixed HTTPS base otherwise.
         */
        private String LOGIN_URL = (evento.getIPLOCAL()==null ? "https://www.eventapp.example/app":  "http://" + evento.getIPLOCAL()  )+"/conf/pernod.php";
        private static final String TAG_SUCCESS    = "success";
        private static final String TAG_MESSAGE     = "message";
        private ProgressDialog pDialog;
        
    	 /** * Before starting background thread * Show Progress Dialog **/
        @Override
		protected void onPreExecute() {
            		// A non-cancelable dialog blocks the form until onPostExecute dismisses it.
            		pDialog = new ProgressDialog(EnvioActivity.this);
			        pDialog.setMessage(getResources().getString( R.string.procesando));
				    pDialog.setIndeterminate(false);
				    pDialog.setCancelable(false);
				    pDialog.show();	
        	}
             
	     /**
	      * Envía el registro al servidor
	      * */
	     @Override
	     protected JSONObject doInBackground(String... args) {
	         try	{
	        	  // Field 2 goes as the date and field 1 as the postal code, matching the type
	        	  // meanings of code 3 for each field; only the first person's row is sent.
	        	  HashMap<String, String> params = new HashMap<String, String>();   
		          params.put("correoe", evento.getEMAILS()[0]);
                  params.put("fecha", evento.getCampoopcional2());
		          params.put("nombre", evento.getNOMBRES()[0]);
                  params.put("apellidos", evento.getAPELLIDOS()[0]);
		          params.put("cp", evento.getCampoopcional1());
		          params.put("genero", evento.getGenero());
		          params.put("ale", evento.aleatorio());
	
                 Log.d(MainActivity.LOG_TAG, "starting");
	             // Returns null to onPostExecute when the parser gives no JSON or throws.
	             JSONObject json = jsonParser.makeHttpRequest(LOGIN_URL, "POST", params);
	             if (json != null) { 
		            Log.d(MainActivity.LOG_TAG, json.toString());
	                return json;
	             } 
	         } catch (Exception e) {
	        	 e.printStackTrace();
	         }	
			return null;
		} 
	     /**
	      * Procesa la respuesta del servidor
	      * **/
	    @Override
			protected void  onPostExecute(JSONObject json) {
		    int success = 0;	  
		    try{
	        	if (json!=null) {
		        success = json.getJSONObject("todo").getJSONObject("result").getInt("status");	
	        	}
		    } catch (org.json.JSONException e) {
			  e.printStackTrace();
	        }	
	        // Dismissed before the branches, so on any other status the form stays open and the
	        // user can press print again.
	        if (pDialog!=null && pDialog.isShowing()) 
	            pDialog.dismiss();
	        // 201 returns the event with RESULT_OK, the same as the direct path on the print
	        // button.
	        if (success == 201) {
	     			// nos vamos para atras 
		    	   Intent intent = new Intent();
		           intent.putExtra("evento", evento);
		           setResult(RESULT_OK, intent);
		    	   finish();
				   overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);
	        }
	        else if (success == 412) {
	        	// Each error adds its message and then its details, each followed by a newline;
	        	// one error with message "X" and details "Y" gives "X\nY\n".
	        	String mensaje="";
	        	Toast toast;
	            try{
	            	// If parsing fails partway, the text gathered so far is still shown.
	            	JSONArray errors =  json.getJSONObject("todo").getJSONObject("result").getJSONArray("errors");
	            	for (int ii=0;ii<errors.length();ii++) {
	            		mensaje += (	errors.getJSONObject(ii).getString("message") + "\n" ); 
	            		mensaje += (	errors.getJSONObject(ii).getString("details") + "\n" );
	            		        
	            	}
	            } catch (org.json.JSONException e) {
					e.printStackTrace();
			    }		
	            // Shown centered so that the server's validation errors stand out over the form.
	            toast =  Toast.makeText(EnvioActivity.this, mensaje, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.show();				
	        	Log.d(MainActivity.LOG_TAG, "");
	       }
	    }
    }
}
