/*
 * Maintains contract term rows and the service agreement status for a request whose FLAG picks the
 * action. change() copies the request values into instance fields. It then runs the branch whose
 * literal matches FLAG, ignoring case: end open terms, insert one term, insert terms listed by a
 * validation function, end terms and set status for one SA or for each SA that function returns,
 * or set status only. read() builds a new element from the same fields, so it returns what the
 * last change() received. Exceptions inside each branch are caught, logged and handed to addError.
 */
package com.norritec.cm.domain.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUpdateSaConterm extends CmUpdateSaConterm_Gen {
	
	
	public static Logger logger = LoggerFactory.getLogger(CmUpdateSaConterm.class);
		/**
		 * Held per instance and replaced on each read() or change() call.
		 */
		private DataElement			root;

	    /**
	     * These fields hold the inputs of the most recent change() call so that read() can return
	     * them. They stay null until change() has run on this instance.
	     */
	    private String acctId = null;
	    private String saId = null;
	    private String bfCd = null;
	    private BigDecimal val = null;
	    private Date endDt = null;
	    private Date startDt = null;
	    private String flag = null;
	    private String saTypeCd = null;
	    private String applicationNumber = null;
	    /**
	     * Used only by the stop, close and activate branches. Its lookup id field value, trimmed,
	     * is the status written to CI_SA, so it must be non-null whenever one of those flags is
	     * sent.
	     */
	    private ServiceAgreementStatusLookup saStatusFlg = null;
	    
	    


	
	  public CmUpdateSaConterm(){
		  super();
	  }
	  
	  /**
	   * Copies each stored field into the new root under its STRUCTURE key, with no database
	   * access. Called before any change(), it returns an element whose every value is null.
	   */
	  @Override
	  protected DataElement read(PageHeader header) throws ApplicationError {
			  logger.info("*** START CmUpdateSaConterm TimeStamp- read(dataElement) ***" + getSystemDateTime().getTime());
		      root = new DataElement();
		      root.put(STRUCTURE.ACCT_ID, this.acctId);
		      root.put(STRUCTURE.SA_ID, this.saId);
		      root.put(STRUCTURE.BF_CD, this.bfCd);
		      root.put(STRUCTURE.VAL, this.val);
		      root.put(STRUCTURE.END_DT, this.endDt);
		      root.put(STRUCTURE.START_DT, this.startDt);
		      root.put(STRUCTURE.FLAG, this.flag);
		      root.put(STRUCTURE.SA_TYPE_CD, this.saTypeCd);
		      root.put(STRUCTURE.APPLICATION_NUMBER, this.applicationNumber);
		      root.put(STRUCTURE.SA_STATUS_FLG, this.saStatusFlg);
		      logger.info("*** END CmUpdateSaConterm TimeStamp- read(dataElement) ***" + getSystemDateTime().getTime());
		      return root;
	  }

	  /**
	   * Every flag literal tested below is distinct, so at most one branch runs per call. A FLAG
	   * that matches none of them stores the inputs, logs them and changes nothing.
	   */
	  protected void change(DataElement dataElement) throws ApplicationError {
		  
		 
			  logger.info("*** START CmUpdateSaConterm TimeStamp- change(dataElement) ***" + getSystemDateTime().getTime());
		  
	    root = new DataElement();
	    
	    // The casts run outside any try block, so a value of the wrong type for a key throws
	    // ClassCastException before any SQL runs. VAL must be the ICU BigDecimal imported above.
	    this.acctId = (String)dataElement.get(STRUCTURE.ACCT_ID);
	    this.saId = (String)dataElement.get(STRUCTURE.SA_ID);
	    this.bfCd = (String)dataElement.get(STRUCTURE.BF_CD);
	    this.val = (BigDecimal)dataElement.get(STRUCTURE.VAL);
	    this.endDt = (Date)dataElement.get(STRUCTURE.END_DT);
	    this.startDt = (Date)dataElement.get(STRUCTURE.START_DT);
	    this.flag = (String)dataElement.get(STRUCTURE.FLAG);
	    this.saTypeCd =(String)dataElement.get(STRUCTURE.SA_TYPE_CD);
	    this.applicationNumber = (String)dataElement.get(STRUCTURE.APPLICATION_NUMBER);
	    this.saStatusFlg = (ServiceAgreementStatusLookup)dataElement.get(STRUCTURE.SA_STATUS_FLG);
	    
	    // The statement variable and the SQL buffer are shared by all branches. Because only one
	    // branch runs, the buffer is still empty when that branch appends its text.
	    PreparedStatement ps = null;
		StringBuffer sql = new StringBuffer();

		// Receives the rows of the validation function in the ADDBF, stop/close and ACTIVATESA
		// branches.
		QueryIterator<SQLResultRow> queryItr1 = null;
		

		logger.info("acctId: " + acctId);
		logger.info("saId: " + saId);
		logger.info("bfCd: " + this.bfCd);
		// VAL, END_DT and START_DT may be null here. FLAG must be non-null.
		logger.info("val: " + val);
		logger.info("endDt: " + endDt);
		logger.info("startDt: " + startDt);
		logger.info("flag: " + flag);
		logger.info("saTypeCd: " + saTypeCd);
		logger.info("applicationNumber: " + applicationNumber);
		
		// For Update
	    if (this.flag.equalsIgnoreCase("UPDATE")){
	    	  
	    	// Moves the end date of a term only while it is still open. A term for this SA and BF
	    	// code ending after today gets the new END_DT, and one that has already ended is left
	    	// unchanged.
	    	sql.append( " UPDATE CISADM.CI_SA_CONTERM SET END_DT=:END_DT  WHERE BF_CD=:BF_CD AND SA_ID=:SA_ID AND END_DT>SYSDATE ");
	    	
	    	logger.info("query: " + sql.toString());

			// Any exception from preparing, binding or executing is logged with its message,
			// passed to addError as a custom message with blank fillers, and the statement is
			// closed in finally.
			try {

				ps = null;
				ps = createPreparedStatement(sql.toString());

				ps.bindDate("END_DT", this.endDt);
				ps.bindString("BF_CD", this.bfCd, "BF_CD");
				ps.bindString("SA_ID", this.saId, "SA_ID");
				ps.execute();

			} catch (Exception ex) {

				logger.error(ex.getMessage());
				addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

			} finally {
				if (notNull(ps))
					ps.close();
			}
			
			
			
			
		}
	    
	    logger.info("Before Add");
	    // For ADD
	    if (this.flag.equalsIgnoreCase("ADD")){
	    	
	    	logger.info("Inside Add");
			sql.delete(0, sql.toString().length());
			
	    	// Inserts one term for the given SA. The type flag is the fixed literal 'V',
	    	// PCT_EXEMPT is '0', VERSION is '1', and the tax and TOU columns are single blanks.
	    	sql.append(  " INSERT INTO CISADM.CI_SA_CONTERM(SA_ID, CONTERM_TYPE_FLG, BF_CD, START_DT, END_DT, PCT_EXEMPT, TAX_CERT, TAX_EX_TYPE_CD, VAL, VERSION, TOU_GRP_CD) ");
	    	sql.append(  " VALUES (:SA_ID,'V', :BF_CD,:START_DT,:END_DT,'0',' ',' ' ,:VAL,'1',' ') ");
			logger.info("query: " + sql.toString());

			try {

				ps = null;
				ps = createPreparedStatement(sql.toString());

				ps.bindString("SA_ID", this.saId, "SA_ID");
				ps.bindString("BF_CD", this.bfCd, "BF_CD");
				ps.bindDate("START_DT", this.startDt);
				ps.bindDate("END_DT", this.endDt);
				// VAL is bound as the decimal's string form, so 12.50 is sent as "12.50".
				ps.bindString("VAL", this.val.toString(), null);
				ps.execute();

			} catch (Exception ex) {

				logger.error(ex.getMessage());
				addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

			} finally {
				if (notNull(ps))
					ps.close();
			}
			
	    }
	    
	    
	    
	    // Adds one term for each BF code returned by the validation function for this application,
	    // account and SA type.
	    if (this.flag.equalsIgnoreCase("ADDBF")){
			try {
				
		    	// FLAG is spliced into the SQL text as the first argument, in whatever case the
		    	// caller sent it. The other sixteen positional arguments are either binds or NULL,
		    	// and only rows with ERROR_FLG 'N' are returned.
		    	sql.append(  " SELECT BF_CD, VAL, CONTERM_TYPE_FLG FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_LOADCHANGE('"+ this.flag +"', :APPLICATION_NUMBER, :ACCT_ID, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, :SA_TYPE_CD, NULL, NULL, NULL, NULL)) WHERE ERROR_FLG='N' ");

				ps = null;
				ps = createPreparedStatement(sql.toString()); 
				ps.bindString("APPLICATION_NUMBER", this.applicationNumber, null);
				ps.bindString("ACCT_ID", this.acctId, null);
				ps.bindString("SA_TYPE_CD", this.saTypeCd, null);
				

				queryItr1 = ps.iterate();
				
				
				while (queryItr1.hasNext()) {
					SQLResultRow row1 = queryItr1.next();
					String bfCd = row1.get("BF_CD").toString().trim();
					String conTermTypeFlg = row1.get("CONTERM_TYPE_FLG").toString().trim();
					String val = row1.get("VAL").toString().trim();
					
					// Clearing the buffer here does not disturb the open iterator, because the
					// select text was already handed to the prepared statement. Each row then
					// rebuilds the insert text from scratch.
					sql.delete(0, sql.toString().length());
							
			    	
			    	sql.append(  " INSERT INTO CISADM.CI_SA_CONTERM(SA_ID, CONTERM_TYPE_FLG, BF_CD, START_DT, END_DT, PCT_EXEMPT, TAX_CERT, TAX_EX_TYPE_CD, VAL, VERSION, TOU_GRP_CD) ");
			    	sql.append(  " VALUES (:SA_ID,:CONTERM_TYPE_FLG, :BF_CD,:START_DT,:END_DT,'0',' ',' ' ,:VAL,'1',' ') ");

					ps = null;
					ps = createPreparedStatement(sql.toString());

					ps.bindString("SA_ID", this.saId, "SA_ID");
					// The type flag, BF code and value come from the current row, while the SA and
					// both dates come from the request. Three returned rows give three inserts on
					// the same SA with the same dates.
					ps.bindString("CONTERM_TYPE_FLG", conTermTypeFlg, null);
					ps.bindString("BF_CD", bfCd, null);
					ps.bindDate("START_DT", this.startDt);
					ps.bindDate("END_DT", this.endDt);
					ps.bindString("VAL", val, null);
					ps.execute();
					
				}

			} catch (Exception ex) {

				logger.error(ex.getMessage());
				addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

			} finally {
				if (notNull(ps))
					ps.close();
			}
		}
	    
	    
	    //ExistingSA
		// For STOP, PENDINGSTOP , CLOSE
	    if (this.flag.equalsIgnoreCase("PENDINGSTOP") || this.flag.equalsIgnoreCase("STOP") || this.flag.equalsIgnoreCase("CLOSE")){
	    	

			 // The status code is read before the try block, so a null SA_STATUS_FLG throws here
			 // instead of reaching addError.
			 String saStatusFlag = this.saStatusFlg.getLookupValue().fetchIdFieldValue().toString().trim();
			 logger.info("saStatusFlag: " + saStatusFlag);
			
		
		    // Ends the conterms and sets the status and end date of every master/sub SA returned for the SA
			try {
			
		    	
			
		    	// Asks the validation function for the master and sub SA ids linked to this SA
		    	// under the MASTERSUBSAIDS mode, keeping only rows flagged ERROR_FLG 'N'.
		    	sql.append(  " SELECT SA_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_LOADCHANGE('"+ "MASTERSUBSAIDS" +"', :APPLICATION_NUMBER, :ACCT_ID, NULL, NULL, :SA_ID, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)) WHERE ERROR_FLG='N' ");
					
		    	logger.info( "Select query " + sql.toString());

				ps = null;
				ps = createPreparedStatement(sql.toString()); 
				ps.bindString("APPLICATION_NUMBER", this.applicationNumber, null);
				ps.bindString("ACCT_ID", this.acctId, null);
				ps.bindString("SA_ID", this.saId, null);

				queryItr1 = ps.iterate();
				
				while (queryItr1.hasNext()) {

					SQLResultRow row1 = queryItr1.next();
					// Each returned SA id gets two updates in turn. Its open terms are ended, then
					// its own status and end date are set.
					String saIdd = row1.get("SA_ID").toString().trim();
					
					
					sql.delete(0, sql.toString().length());
					
					// Only terms ending after today are moved, as in the UPDATE branch, but here
					// all BF codes of the SA are matched.
					sql.append(  " UPDATE CISADM.CI_SA_CONTERM SET  END_DT=:END_DT WHERE SA_ID=:SA_ID AND END_DT>SYSDATE ");
					logger.info( "Update query " + sql.toString());
					ps = null;
					ps = createPreparedStatement(sql.toString());
					ps.bindDate("END_DT", this.endDt);
					ps.bindString("SA_ID", saIdd, "SA_ID");
					ps.execute();
				
					sql.delete(0, sql.toString().length());
					
					// Writes the request's status and end date onto the SA row, whether or not it
					// had any open terms.
					sql.append(  " UPDATE CISADM.CI_SA SET SA_STATUS_FLG=:SA_STATUS_FLG, END_DT=:END_DT WHERE SA_ID=:SA_ID  ");
					logger.info( "Update query " + sql.toString());
					ps = null;
					ps = createPreparedStatement(sql.toString());
					ps.bindString("SA_STATUS_FLG", saStatusFlag, null);
					ps.bindDate("END_DT", this.endDt);
					ps.bindString("SA_ID", saIdd, "SA_ID");
					ps.execute();
					
				}
			} catch (Exception ex) {

				logger.error(ex.getMessage());
				addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

			} finally {
				if (notNull(ps))
					ps.close();
			}
		}
	    

	    //ExistingSA
		// For STOPSINGLE, PENDINGSTOPSINGLE , CLOSESINGLE
	    if (this.flag.equalsIgnoreCase("PENDINGSTOPSINGLE") || this.flag.equalsIgnoreCase("STOPSINGLE") || this.flag.equalsIgnoreCase("CLOSESINGLE")){
	    	 
			 // Does the same two updates as the stop/close branch, but only for the request's own
			 // SA, without consulting the validation function.
			 String saStatusFlag = this.saStatusFlg.getLookupValue().fetchIdFieldValue().toString().trim();
			 logger.info("saStatusFlag: " + saStatusFlag);
			
		    
			try {
			
		    	ps = null;
				ps = createPreparedStatement(sql.toString());
			
				sql.append(  " UPDATE CISADM.CI_SA_CONTERM SET  END_DT=:END_DT WHERE SA_ID=:SA_ID AND END_DT>SYSDATE "); 
				logger.info("Query " + sql.toString());
				ps = null;
				ps = createPreparedStatement(sql.toString());
				ps.bindDate("END_DT", this.endDt);
				ps.bindString("SA_ID", this.saId, "SA_ID");
				ps.execute();
			
				sql.delete(0, sql.toString().length());
				
				// The buffer is cleared just before this, so it holds only this statement.
				sql.append(  " UPDATE CISADM.CI_SA SET SA_STATUS_FLG=:SA_STATUS_FLG, END_DT=:END_DT WHERE SA_ID=:SA_ID  ");
				logger.info( "Update query " + sql.toString());
				ps = null;
				ps = createPreparedStatement(sql.toString());
				ps.bindString("SA_STATUS_FLG", saStatusFlag, null);
				ps.bindDate("END_DT", this.endDt);
				ps.bindString("SA_ID", this.saId, "SA_ID");
				ps.execute();

			} catch (Exception ex) {

				logger.error(ex.getMessage());
				addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

			} finally {
				if (notNull(ps))
					ps.close();
			}
		}
	    
	    
	  //ExistingSA
		// For ACTIVATESA
	    if (this.flag.equalsIgnoreCase("ACTIVATESA")){
	    	 
			 // Applies the new status to each master and sub SA returned by the validation
			 // function. Neither term nor SA end dates are touched.
			 String saStatusFlag = this.saStatusFlg.getLookupValue().fetchIdFieldValue().toString().trim();
			 logger.info("saStatusFlag: " + saStatusFlag);
			
			 try {
				
					sql.append(  " SELECT SA_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_LOADCHANGE('"+ "MASTERSUBSAIDS" +"', :APPLICATION_NUMBER, :ACCT_ID, NULL, NULL, :SA_ID, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)) WHERE ERROR_FLG='N' ");
					
			    	logger.info( "Query " + sql.toString());

					ps = null;
					ps = createPreparedStatement(sql.toString());
					ps.bindString("APPLICATION_NUMBER", this.applicationNumber, null);
					ps.bindString("ACCT_ID", this.acctId, null);
					ps.bindString("SA_ID", this.saId, null);

					//ITERATE
					queryItr1 = ps.iterate();
					
					while (queryItr1.hasNext()) {

						SQLResultRow row1 = queryItr1.next();
						String saIdd = row1.get("SA_ID").toString().trim();
						sql.delete(0, sql.toString().length());
						// Only SA_STATUS_FLG changes, so any END_DT already on the SA stays as it
						// is.
						sql.append(  " UPDATE CISADM.CI_SA SET SA_STATUS_FLG=:SA_STATUS_FLG  WHERE SA_ID=:SA_ID  ");
						logger.info( "Update query " + sql.toString());
						ps = null;
						ps = createPreparedStatement(sql.toString());
						ps.bindString("SA_STATUS_FLG", saStatusFlag, null);
						ps.bindString("SA_ID", saIdd, "SA_ID");
						ps.execute();
					}
					
				} catch (Exception ex) {

					logger.error(ex.getMessage());
					addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

				} finally {
					if (notNull(ps))
						ps.close();
				}
		}
	    
	    
	  //ExistingSA
		// For ACTIVATESINGLESA
	    if (this.flag.equalsIgnoreCase("ACTIVATESINGLESA")){
	    	 
			 String saStatusFlag = this.saStatusFlg.getLookupValue().fetchIdFieldValue().toString().trim();
			 logger.info("saStatusFlag: " + saStatusFlag);
			
			 try {
				
			    	
			    	// Sets the status on the request's SA alone, without the master/sub lookup.
			    	sql.append(  " UPDATE CISADM.CI_SA SET SA_STATUS_FLG=:SA_STATUS_FLG  WHERE SA_ID=:SA_ID  ");
					logger.info( "Update query " + sql.toString());
					ps = null;
					ps = createPreparedStatement(sql.toString());
					ps.bindString("SA_STATUS_FLG", saStatusFlag, null);
					ps.bindString("SA_ID", this.saId, "SA_ID");
					ps.execute();
					
				} catch (Exception ex) {

					logger.error(ex.getMessage());
					addError(MessageRepository.customMessage(ex.getMessage(), " ", " ", " ", " "));

				} finally {
					if (notNull(ps))
						ps.close();
				}
		}
	    
	    
		logger.info("*** END TimeStamp- CmUpdateSaConterm(dataElement) ***" + getSystemDateTime().getTime());
	  }
	}
