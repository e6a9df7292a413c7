/*
 * Checked exception that carries its message in its own errorMessage field, read through
 * getErrorMessage.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.utility;

public class CmMeterReadDownloadException extends Exception{
	
	String errorMessage;
	
	public CmMeterReadDownloadException(String errorMessage){
		this.errorMessage=errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}

}
