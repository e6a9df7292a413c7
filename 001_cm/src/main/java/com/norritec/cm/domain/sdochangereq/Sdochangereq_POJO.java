package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.datatypes.Date;

/**
 * Plain holder for one request row and its ID. Nothing is validated or defaulted here, so every
 * field starts as null until set.
 */
public class Sdochangereq_POJO {

	/**
	 * Entity ID
	 */
	private Sdochangereq_POJO_Id id;
	
	/**
	 * The fields mostly come in old/new pairs for the same attribute. Sdochangereq_Per keeps the
	 * same twenty fields, so add or rename a field in both classes together.
	 */
	private String		accountId;
	private String		actstflg;
	private String		sdonew;
	private String		sdoold;
	/**
	 * This is the framework Date type, not java.util.Date.
	 */
	private Date		dateprocessed;
	private String		divnew;
	private String		divold;
	private String		premiseId;
	/**
	 * Unlike the other pairs, the current book number has no "new" suffix; its old counterpart is
	 * booknoold.
	 */
	private String		bookno;
	private String		booknoold;
	private String		dtcnew;
	private String		dtcold;
	private String		feedercnew;
	private String		feedercold;
	private String		polecnew;
	private String		polecold;
	private String		substnew;
	private String		substold;
	private String		townold;
	private String		townnew;
	
	/**
	 * Get ID
	 * @return object of type Sdochangereq_POJO_Id
	 */
	public Sdochangereq_POJO_Id getId() {
		return id;
	}

	/**
	 * Set new ID 
	 */	
	public void setId( Sdochangereq_POJO_Id newId ) {
		this.id = newId;
	}

	/**
	 * Get Account Id
	 * @return string 
	 */
	public String getAccountId() {
		return accountId;
	}

	/**
	 * Set new account ID 
	 */		
	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	 * Get ACTSTFLG
	 * @return string 
	 */
	public String getActstflg() {
		return actstflg;
	}

	/**
	 * Set ACTSTFLG
	 */			
	public void setActstflg(String value) {
		this.actstflg = value;
	}
	
	/**
	 * Get SDONEW
	 * @return string 
	 */
	public String getSdonew() {
		return sdonew;
	}

	/**
	 * Set SDONEW
	 */		
	public void setSdonew(String value) {
		this.sdonew = value;
	}
	
	/**
	 * Get SDOOLD
	 * @return string 
	 */
	public String getSdoold() {
		return sdoold;
	}

	/**
	 * Set SDOOLD
	 */		
	public void setSdoold(String value) {
		this.sdoold = value;
	}
	
	/**
	 * Get Date Processed
	 * @return date 
	 */
	public Date getDateprocessed() {
		return dateprocessed;
	}

	/**
	 * Set Date Processed
	 */		
	public void setDateprocessed(Date value) {
		this.dateprocessed = value;
	}	
	
	/**
	 * Get DIVNEW
	 * @return string 
	 */
	public String getDivnew() {
		return divnew;
	}

	/**
	 * Set DIVNEW
	 */		
	public void setDivnew(String value) {
		this.divnew = value;
	}	
	
	/**
	 * Get DIVOLD
	 * @return string 
	 */
	public String getDivold() {
		return divold;
	}

	/**
	 * Set DIVOLD
	 */		
	public void setDivold(String value) {
		this.divold = value;
	}
	
	/**
	 * Get Premise ID
	 * @return string 
	 */
	public String getPremiseId() {
		return premiseId;
	}

	/**
	 * Set Premise ID
	 */			
	public void setPremiseId(String value) {
		this.premiseId = value;
	}
	
	/**
	 * Get Book Number
	 * @return string 
	 */
	public String getBookno() {
		return bookno;
	}

	/**
	 * Set Book Number
	 */			
	public void setBookno(String value) {
		this.bookno = value;
	}	
	
	/**
	 * Get Book Number Old
	 * @return string 
	 */
	public String getBooknoold() {
		return booknoold;
	}

	/**
	 * Set Book Number Old
	 */			
	public void setBooknoold(String value) {
		this.booknoold = value;
	}	
	
	/**
	 * Get DTC New
	 * @return string 
	 */
	public String getDtcnew() {
		return dtcnew;
	}

	/**
	 * Set DTC New
	 */			
	public void setDtcnew(String value) {
		this.dtcnew = value;
	}	
	
	/**
	 * Get DTC Old
	 * @return string 
	 */
	public String getDtcold() {
		return dtcold;
	}

	/**
	 * Set DTC Old
	 */			
	public void setDtcold(String value) {
		this.dtcold = value;
	}	
	
	/**
	 * Get Feeder New
	 * @return string 
	 */
	public String getFeedercnew() {
		return feedercnew;
	}

	/**
	 * Set Feeder New
	 */			
	public void setFeedercnew(String value) {
		this.feedercnew = value;
	}	
	
	/**
	 * Get Feeder Old
	 * @return string 
	 */
	public String getFeedercold() {
		return feedercold;
	}

	/**
	 * Set Feeder Old
	 */			
	public void setFeedercold(String value) {
		this.feedercold = value;
	}	
	
	/**
	 * Get Pole New
	 * @return string 
	 */
	public String getPolecnew() {
		return polecnew;
	}

	/**
	 * Set Pole New
	 */			
	public void setPolecnew(String value) {
		this.polecnew = value;
	}	
	
	/**
	 * Get Pole Old
	 * @return string 
	 */
	public String getPolecold() {
		return polecold;
	}

	/**
	 * Set Pole Old
	 */			
	public void setPolecold(String value) {
		this.polecold = value;
	}	
	
	/**
	 * Get Substation New
	 * @return string 
	 */
	public String getSubstnew() {
		return substnew;
	}

	/**
	 * Set Substation New
	 */			
	public void setSubstnew(String value) {
		this.substnew = value;
	}	
	
	/**
	 * Get Substation Old
	 * @return string 
	 */
	public String getSubstold() {
		return substold;
	}

	/**
	 * Set Substation Old
	 */			
	public void setSubstold(String value) {
		this.substold = value;
	}	
	
	/**
	 * Get Town Old
	 * @return string 
	 */
	public String getTownold() {
		return townold;
	}

	/**
	 * Set Town Old
	 */			
	public void setTownold(String value) {
		this.townold = value;
	}	
	
	/**
	 * Get Town New
	 * @return string 
	 */
	public String getTownnew() {
		return townnew;
	}

	/**
	 * Set Town New
	 */			
	public void setTownnew(String value) {
		this.townnew = value;
	}		
	
	
	/**
	 * Displays the primary ID of the entity
	 */
	@Override
	public String toString() {
		// Needs setId to have been called first; with a null id this call throws
		// NullPointerException.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
