/*
 * Dialog menu shown over the calendar, with three action rows and an animated cancel icon.
 * onCreateView inflates the layout, strips the dialog title and wires each row to a small listener
 * class. Each listener calls back into openFilmGallery or openMovieCreate and then dismisses this
 * fragment. Gallery launches carry the mode, a title and this fragment's tag, plus the date string
 * from the arguments when they are set.
 */
package com.weibo.app.movie.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.ui.MovieMenuCreateActivity;

@Deprecated
public class CalendarMenuFragment extends DialogFragment {

	private View contentView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // STYLE_NORMAL with the platform's full Theme gives a window styled like an activity
        // rather than a small floating dialog.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.Theme);
	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.calendar_menu, container, false);
		
		MovieApplication.getAppContext().getApplicationContext();

        // getDialog is null when the fragment is embedded in a layout instead of shown as a
        // dialog, so the window is styled only in dialog mode.
        Dialog dialog = getDialog();

        // remove the dialog's title
        if (dialog != null) {
            Window w = dialog.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The title feature must be requested before the dialog's content is set, and
            // DialogFragment sets that content only after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        
        LinearLayout llWatch = (LinearLayout) contentView.findViewById(R.id.linearLayoutCalendarMenuWatch);
        llWatch.setOnClickListener(new CalendarMenuWatchClickListener(this));

        LinearLayout llLater = (LinearLayout) contentView.findViewById(R.id.linearLayoutCalendarMenuLater);
        llLater.setOnClickListener(new CalendarMenuReviewClickListener(this));
        
        LinearLayout llCreate = (LinearLayout) contentView.findViewById(R.id.linearLayoutCalendarMenuCreate);
        llCreate.setOnClickListener(new CalendarMenuCreateClickListener(this));
        
        //cancel button
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.imageViewCalendarMenuCancel);
        // The icon rotates from -45 degrees back to 0 around its own centre, with pivots at 0.5 of
        // its size, over 500 ms, once per view creation.
        Animation rotate = new RotateAnimation(-45f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        ivCancel.startAnimation(rotate);
        ivCancel.setOnClickListener(new CalendarMenuCancelClickListener(this));
        
		return contentView;
	}
	
    /**
     * Called by CalendarMenuCreateClickListener before it dismisses the menu. It calls discard on
     * the shared MovieMenuEditor, then starts the create activity from the hosting activity.
     */
    final void openMovieCreate() {
        Intent intent = new Intent(getActivity(), MovieMenuCreateActivity.class);

        MovieMenuEditor.getInstance(getActivity()).discard();

        startActivity(intent);
    }

    /**
     * Mode 1 comes from the want-to-see row and 2 from the review row, and the title is that row's
     * label text.
     */
    protected void openFilmGallery(int mode, String title) {
        Intent intent = new Intent(
                MovieApplication.getAppContext().getApplicationContext(),
                FilmGalleryActivity.class);

        intent.putExtra("mode_flag", mode);
        intent.putExtra("title", title);
        // The tag the fragment was shown with is forwarded as the title date.
        intent.putExtra("title_date", getTag());

        Bundle bundle = getArguments();

        // Without arguments no date extra is added; a bundle that lacks the key yields a null date
        // extra.
        if (bundle != null) {
            intent.putExtra("date", bundle.getString("date"));
        }

        startActivity(intent);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
