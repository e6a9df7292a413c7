/*
 * Declares a session-obtained component that validates numbered input lines, marks error rows by
 * an int mtrId, reports an error status, finalizes a file and exposes a settable BufferedWriter.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.io.BufferedWriter;
import java.util.ArrayList;

public interface CmSbmGenericBusinessComp extends BusinessComponent {

	public Boolean getErrorStatus();

	/**
	 * inputline is a raw ArrayList, so its element type is set by the implementation.
	 */
	public void validateSbmData(ArrayList inputline, int lineNo);

	public void updateErrorRow(int mtrId);

	public void finalizeFileValidation();

	public BufferedWriter getBufferedWriter();

	public void setBufferedWriter(BufferedWriter bufferedWriter);

	public static class Factory {
		public static CmSbmGenericBusinessComp newInstance() {
			return (CmSbmGenericBusinessComp) SessionHolder.getSession().getBusinessComponent(
					CmSbmGenericBusinessComp.class);
		}
	}
}
