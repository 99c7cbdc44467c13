package com.ixnevan.games.songbai;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.games.data.GameIntents;
import com.rajakartu.developing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program: opens the DOMINO99 table as its launcher does, places one bet, prints what
 * the table shows and saves a picture of it to target/table.png. Not a test (mvn test skips it):
 * run it with mvn -B test -Dtest=TableStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableStart {

	@Test
	public void start() throws Exception {
		BaiToActivity table = (BaiToActivity) Robolectric.buildActivity(Domino99Activity.class,
				GameIntents.createGameIntent("DOMINO99", RuntimeEnvironment.getApplication())).setup().get();
		// Runs the posted work so the joined state is in place before the bet.
		shadowOf(Looper.getMainLooper()).idle();
		table.findViewById(R.id.bet_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] { R.id.table_message, R.id.table_bet, R.id.table_pot }) {
			System.out.println(((TextView) table.findViewById(id)).getText());
		}
		View root = table.getWindow().getDecorView();
		// setup() has laid out the decor view, so its size is known here. NATIVE graphics mode
		// makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist or opening the file throws. PNG is lossless, so the
		// quality of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/table.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
