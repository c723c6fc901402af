package com.weibo.app.movie;

/**
 * Animation resource IDs. Each value packs the package byte 0x7f, type byte 0x04 and a 16-bit
 * entry index. Here the entries run without gaps from 0x0000 at enter_bottom to 0x001b at
 * success_mask_layout, so a new entry must not reuse one of these indexes.
 */
public final class R$anim {
	public static final int enter_bottom=0x7f040000;
	public static final int enter_left=0x7f040001;
	public static final int enter_right=0x7f040002;
	public static final int error_frame_in=0x7f040003;
	public static final int error_x_in=0x7f040004;
	public static final int exit_bottom=0x7f040005;
	//R.anim.exit_left
	public static final int exit_left=0x7f040006;
	public static final int exit_right=0x7f040007;
	public static final int fade_in=0x7f040008;
	public static final int fade_in_fast=0x7f040009;
	public static final int fade_out=0x7f04000a;
	public static final int fade_out_fast=0x7f04000b;
	public static final int in_from_down=0x7f04000c;
	public static final int in_from_left=0x7f04000d;
	public static final int in_from_right=0x7f04000e;
	public static final int in_from_up=0x7f04000f;
	public static final int modal_in=0x7f040010;
	public static final int modal_out=0x7f040011;
	public static final int out_to_down=0x7f040012;
	public static final int out_to_left=0x7f040013;
	public static final int out_to_right=0x7f040014;
	public static final int out_to_up=0x7f040015;
	public static final int slide_bottom_to_top=0x7f040016;
	public static final int slide_out=0x7f040017;
	public static final int slide_top_to_bottom=0x7f040018;
	public static final int slider_tip_anim=0x7f040019;
	public static final int success_bow_roate=0x7f04001a;
	public static final int success_mask_layout=0x7f04001b;
}
