// Stand-in for SlidingMenu: a small working replacement. It holds the menu, the secondary menu and
// the content side by side in one view, so findViewById reaches all three; showMenu,
// showSecondaryMenu and showContent switch which one shows. Swipes are not followed.
package com.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout menu;
	private final FrameLayout secondaryMenu;
	private final FrameLayout content;
	private int behindOffset;

	public SlidingMenu(Context context) {
		super(context);
		menu = new FrameLayout(context);
		secondaryMenu = new FrameLayout(context);
		content = new FrameLayout(context);
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(secondaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		showContent();
	}

	public FrameLayout getContent() {
		return content;
	}

	public void setMenu(int layout) {
		menu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layout, menu, true);
	}

	public void setSecondaryMenu(int layout) {
		secondaryMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layout, secondaryMenu, true);
	}

	/**
	 * The width of content that stays in sight while a menu shows.
	 */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
		((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin = offset;
		requestLayout();
	}

	public void showMenu() {
		show(menu, getWidth() - behindOffset);
	}

	public void showSecondaryMenu() {
		show(secondaryMenu, behindOffset - getWidth());
	}

	public void showContent() {
		show(null, 0);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE || secondaryMenu.getVisibility() == VISIBLE;
	}

	public boolean isSecondaryMenuShowing() {
		return secondaryMenu.getVisibility() == VISIBLE;
	}

	/**
	 * Switches at once with no slide animation, while the library scrolls the content aside to
	 * open a menu.
	 */
	private void show(View shown, int contentShift) {
		menu.setVisibility(menu == shown ? VISIBLE : GONE);
		secondaryMenu.setVisibility(secondaryMenu == shown ? VISIBLE : GONE);
		content.setTranslationX(contentShift);
	}

	/**
	 * This setter and the ones below ignore their argument in this stub, while in the library they
	 * set the menu side, shadow, fade, scroll scale and touch mode.
	 */
	public void setMode(int mode) {
	}

	public void setShadowWidth(int width) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setSecondaryShadowDrawable(int resId) {
	}

	public void setFadeEnabled(boolean enabled) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setTouchModeAbove(int mode) {
	}
}
