/*
 * Gives AXFV_OPT_TYP_FLGLookup its is-methods by extending AbstractComponentLookup typed to that
 * interface. Each method reads the current value through getLookup() and tests it with equals
 * against one entry of the shared constants. The result is therefore only meaningful once the
 * constants' initialize() has run.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * AXFV_OPT_TYP_FLG
 *
 */
public class AXFV_OPT_TYP_FLGLookup_Gen
	extends AbstractComponentLookup<AXFV_OPT_TYP_FLGLookup> {

	/**
	 * The name is returned with its trailing spaces kept inside the string literal.
	 */
	public String fieldName() {
		return "AXFV_OPT_TYP_FLG              ";
	}
	
	/**
	 * The pattern here is the same for every is-method below. If getLookup() returns null, the
	 * call throws NullPointerException instead of returning false. Before initialize() runs, the
	 * argument is null.
	 */
	public boolean isXFERINP1() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP1);
	}
	
	public boolean isXFERINP4() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP4);
	}
	
	public boolean isXFER() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFER);
	}
	
	public boolean isXFERINP2() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP2);
	}
	
	public boolean isXFERINP3() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP3);
	}
	
	public boolean isXFERCONN() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERCONN);
	}
	
	public boolean isCT6() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.CT6);
	}
	
	public boolean isXFEROW() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFEROW);
	}
	
	public boolean isXFERINP5() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP5);
	}
	
	public boolean isXFERINP6() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.XFERINP6);
	}
	
	public boolean isCT11() {
		return getLookup().equals(AXFV_OPT_TYP_FLGLookup.constants.CT11);
	}
}
