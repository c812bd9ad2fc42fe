/*
 * Shows a dialog for writing or editing the note attached to one resource, with colours taken from
 * the event's style. onCreateView reads the fragment arguments, loads any locally stored note into
 * the input and wires the two buttons. On send, blank text gets an alert; otherwise a confirmation
 * dialog flashes for one second. The note is then saved locally when offline, or sent through a
 * Volley post or put with this fragment as listener. The listener given to setListener is told to
 * refresh on cancel, on send and on a server answer.
 */
package com.jalnono.eccore.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDialogFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.NotesService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Crear notas
 */

public class NoteFragment extends BaseDialogFragment implements VolleyResponseListener {

	Context context;
	private CustomImageView cancel_btn;
	CustomImageView noteIcon;
	EditText noteInput;
	String eventId;
	Note note;
	VolleyResponseListener volleyListener;
	IRefreshBack refreshListener;
	IUserRegistrationBack registrationListener;
	String userId;
	String resourceType;
	String resourceId;
	Boolean hasNotes;


	/**
	 * Packs the arguments into a Bundle so they survive the fragment being re-created;
	 * onCreateView reads them back under the same keys.
	 */
	public static NoteFragment newInstance(String resourceType, String resourceId, String eventId, boolean hasNote) {
		NoteFragment f = new NoteFragment();
		Bundle bundle = new Bundle();
		bundle.putString("resourceType", resourceType);
		bundle.putString("resourceId", resourceId);
		bundle.putString("eventId", eventId);
		bundle.putBoolean("hasNotes", hasNote);
		f.setArguments(bundle);
		return f;
	}

	/**
	 * Looks the note up locally by resource id and type and keeps it in the note field, which
	 * decides later whether send creates (null) or updates; the input text is left untouched when
	 * no note is found.
	 */
	private void refreshNotesText(){
		note = ORMNotes.getInstance(context).getNoteByResourceId(this.resourceId, this.resourceType);
		if (note != null)
			noteInput.setText(note.getNote());
	}


	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.dialog_fragment_notes, container, false);
		// Adjust-resize lets the soft keyboard shrink the dialog instead of covering the input.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		resourceType = this.getArguments().getString("resourceType");
		resourceId = this.getArguments().getString("resourceId");
		eventId = this.getArguments().getString("eventId");
		hasNotes = this.getArguments().getBoolean("hasNotes");
		// This context is used later for the local database lookups, the keyboard service and the
		// alerts.
		context = inflater.getContext();



		TextView noteTitle = view.findViewById(R.id.notes_title);
		ImageView cancel_btn = view.findViewById(R.id.notes_fragment_cancel);
		CustomButtom sendBtn = view.findViewById(R.id.notes_fragment_send);

		this.noteInput = view.findViewById(R.id.et_message);
		// This background is replaced further down by the frame layer of the notes drawable.
		this.noteInput.setBackground(Styles.getInstance().getShapeColorEvent(eventId));
		this.noteInput.setHint(getString(R.string.message_hint_note));

		this.cancel_btn = view.findViewById(R.id.notes_fragment_cancel);
		sendBtn.setColor(eventId,null);
		noteInput.setHintTextColor(Styles.getInstance().getPrimaryColor(eventId));

		noteIcon = (CustomImageView) view.findViewById(R.id.icon_addnotedialog);

		Drawable icon = getResources().getDrawable(R.drawable.ic_clear_black_24dp);
		this.cancel_btn.setImageColorDrawable(icon, Styles.getInstance().getPrimaryColorAsString(eventId));

		noteTitle.setTextColor(Styles.getInstance().getPrimaryColor(eventId));

		// The flag only picks the title and icon; whether the input is filled depends on the local
		// lookup in refreshNotesText.
		if(hasNotes){
			noteTitle.setText(getString(R.string.notes_read));
			noteIcon.setImageColorDrawable(getResources().getDrawable(R.drawable.ic_detail_note_added),
					Styles.getInstance().getPrimaryColorAsString(eventId));
		}else{
			noteTitle.setText(getString(R.string.notes));
			noteIcon.setImageColorDrawable(getResources().getDrawable(R.drawable.ic_note),
					Styles.getInstance().getPrimaryColorAsString(eventId));
		}

		//Cargamos el degradado de notas
		LayerDrawable layer = (LayerDrawable) getResources().getDrawable(R.drawable.bg_notes_leave_message);
		// The casts require both layers of the notes drawable resource to be gradient shapes.
		GradientDrawable backgroundShape = (GradientDrawable) layer.findDrawableByLayerId(R.id.bgnotes);
		backgroundShape.setColor(Styles.getInstance().getPrimaryColor(eventId));

		GradientDrawable editTextDrawable = (GradientDrawable) layer.findDrawableByLayerId(R.id.bgnotesframe);
		// Outlines the input frame with a 1 px stroke in the event's primary colour.
		editTextDrawable.setStroke(1, Styles.getInstance().getPrimaryColor(eventId));
		noteInput.setBackground(editTextDrawable);

		refreshNotesText();

		// Kept in a field so the anonymous click listener can hand this fragment to NotesService
		// as the response listener.
		volleyListener = this;

		User user = ORMUser.getInstance(context).getUser();
		// Falls back to an empty id when no user is stored or the stored user has no id.
		userId = (user == null || user.getId() == null) ?  "" : user.getId();

		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// refreshListener is only set through setListener; if it was never called, it is
				// skipped.
				if (refreshListener != null) {
					refreshListener.onRefreshRequest();
				}
				dismiss();
			}
		});

		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				// Only plain spaces are stripped, so "   " becomes "" and shows the alert, while
				// tabs or line breaks count as content.
				if (noteInput.getText().toString().replace(" ", "").equals("")) {
					Utils.showAlert(getString(R.string.missing_note_content), context);
				} else {
					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());

					alertDialogBuilder.setView(R.layout.custom_note_confirmation_dialog);
					alertDialogBuilder.setCancelable(true);
					final AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

					//Open and close dialog in 1 seconds.
					final Timer t = new Timer();
					// The task runs once, 1000 ms later, on the Timer's own thread; cancelling
					// inside it ends that thread after the single run.
					t.schedule(new TimerTask() {
						public void run() {
							alertDialog.dismiss(); // when the task active then close the dialog
							t.cancel(); // also stop the timer thread
						}
					}, 1000);

					// No local note for this resource means a new note is created.
					if (note == null) {
						if (!Utils.isOnline(v.getContext())) {
							Note note = new Note(noteInput.getText().toString(), resourceType, resourceId);
							//Changes are stored on the device while offline.
							ORMNotes orm = ORMNotes.getInstance(v.getContext());
							
							// New notes stored offline get status "1"; both offline branches of
							// the edit path below pass "2".
							orm.insertNote(note, userId, "1");
							dismiss();

						} else {
							// On this path the dialog stays open until onResponse dismisses it;
							// onError only hides the progress, so a failed post leaves the dialog
							// showing.
							VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
									NotesService.getPostRequest(v.getContext(), volleyListener, noteInput.getText().toString(), resourceType, resourceId, registrationListener)
							);
						}
					} else {
						if (!Utils.isOnline(v.getContext())) {
							note.setNote(noteInput.getText().toString());

							// A note with an empty id is inserted as a new row rather than
							// updated.
							if(!note.getId().equals("")){

								//Update
								ORMNotes orm = ORMNotes.getInstance(v.getContext());

								orm.updateNote(note, "2");
							}else{

								//Insert - put
								ORMNotes orm = ORMNotes.getInstance(v.getContext());
								
								orm.insertNote(note, userId, "2");

							}

						} else {
							// The put carries the existing note id so the server edits that note.
							VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
									NotesService.getPutRequest(v.getContext(), volleyListener, noteInput.getText().toString(), resourceType, resourceId, note.getId())
							);
						}
						// The update path closes the dialog here; on the create path the dialog
						// closes after the offline insert, or through onResponse once the post answers.
						dismiss();
					}
				}

				// Runs after every send click, including the blank-text alert, and before any
				// network answer; an online create calls the listener again from onResponse.
				if (refreshListener != null) {
					refreshListener.onRefreshRequest();
				}
			}
		});



		return view;
	}


	@Override
	public void onError(String code) {
		dismissProgress();
	}

	@Override
	public void onResponse(Object object, int code) {
		dismissProgress();
		// Only a Note answer with a non-null id reloads the text; any answer still refreshes the
		// parent and closes the dialog.
		if (object instanceof Note && ((Note)object).getId() != null) {
			// response from API has an id -> reload the note
			refreshNotesText();
		}
		if(refreshListener != null){
			refreshListener.onRefreshRequest();
		}
		dismiss();
	}
	
	/**
	 * Needs to be called before the user taps a button, since cancel, send and onResponse read
	 * this field at that moment.
	 */
	public void setListener(IRefreshBack listener){
	    refreshListener = listener;
    }
}
