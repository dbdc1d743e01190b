/*
 * Stand-in for the GameFeat ad SDK's icon view: where an ad icon would load, it draws a plain
 * placeholder, one filled orange circle, and logs addLoader under the tag "GameFeat".
 */
package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class GameFeatIconView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GameFeatIconView(Context context) {
		super(context);
		paint.setColor(0xFFFF8C00);
	}

	public void addLoader(GameFeatAppController controller) {
		Log.i("GameFeat", "addLoader " + controller);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Inset a little, so that icons side by side stay apart.
		float radius = Math.min(getWidth(), getHeight()) * 0.45f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
