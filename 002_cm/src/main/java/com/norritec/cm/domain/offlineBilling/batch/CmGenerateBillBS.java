/*
 * Records one offline meter reading per call. change copies the account id, pre-check id, kWh and
 * kVAh readings, reader remark code and reading time from the incoming element into instance
 * fields. It then inserts one CM_OFFLINE_DTL row with extract flag 'P'. read builds a new element
 * from those same fields, so it returns the values from this instance's last change call, or nulls
 * and zero readings before any. Failures during the insert are logged and reported through
 * addError, and the statement is closed in finally.
 */
package com.norritec.cm.domain.offlineBilling.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmGenerateBillBS extends CmGenerateBillBS_Gen {
	/**
   * Static Declaration - Logger
   */
	public static Logger logger = LoggerFactory
			.getLogger(CmGenerateBillBS.class);
	
	/**
	 * Replaced on every read and change call; change leaves it as an empty element.
	 */
	private DataElement root;
	
	/**
	 * These fields carry the last values stored by change so that read can echo them back.
	 */
	private DateTime readDttm = null;
	private String acctId = null;
	private String preChkId = null;
	private String readerRemCd = null;
	/**
	 * Zero defaults let read return numeric readings before change has run.
	 */
	private BigDecimal regReadKWH = BigDecimal.ZERO;
	private BigDecimal regReadKVAH = BigDecimal.ZERO;
	
	@Override
  protected DataElement read(PageHeader header) throws ApplicationError {

        logger.info("*** START TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());        

        root = new DataElement();        
        root.put(STRUCTURE.ACCT_ID, acctId);
        root.put(STRUCTURE.PRE_CHK_ID, preChkId);
        root.put(STRUCTURE.REG_READ_KWH, regReadKWH);
        root.put(STRUCTURE.REG_READ_KVAH, regReadKVAH);        
        root.put(STRUCTURE.READER_REM_CD, readerRemCd);
        root.put(STRUCTURE.READ_DTTM, readDttm);
   		
        logger.info("*** END TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());        

        return root;

    }
	
	@Override
	protected void change(DataElement dataElement) throws ApplicationError {

        logger.info("*** START TimeStamp- change(dataElement) ***"+getSystemDateTime().getTime());        

        // The fresh element is not filled or returned here, and the incoming element is what
        // supplies the values.
        root = new DataElement();        
        acctId = dataElement.get(STRUCTURE.ACCT_ID);
        preChkId = dataElement.get(STRUCTURE.PRE_CHK_ID);
        regReadKWH = dataElement.get(STRUCTURE.REG_READ_KWH);
        regReadKVAH = dataElement.get(STRUCTURE.REG_READ_KVAH);        
        readerRemCd = dataElement.get(STRUCTURE.READER_REM_CD);
        readDttm = dataElement.get(STRUCTURE.READ_DTTM);
        
        PreparedStatement preparedStatement=null;
 		StringBuffer query = new StringBuffer();
        
        logger.info(new StringBuilder("acctId: ").append(acctId).toString());
        logger.info(new StringBuilder("preChkId: ").append(preChkId).toString());
        logger.info(new StringBuilder("readerRemCd: ").append(readerRemCd).toString());
        logger.info(new StringBuilder("regReadKWH: ").append(regReadKWH.toString()).toString());
        logger.info(new StringBuilder("regReadKVAH: ").append(regReadKVAH.toString()).toString());
        // These log calls call toString on the readings and read time, so a missing value throws
        // before the insert is built.
        logger.info(new StringBuilder("readDttm: ").append(readDttm.toString()).toString());
 		
 		// Text values are bound rather than concatenated into the statement
 		query.append(new StringBuilder (" INSERT INTO CISADM.CM_OFFLINE_DTL(ACCT_ID, PRE_CHK_ID, OFFLINE_EXTR_FLG, READ_DTTM, READ_KWH, READ_KVAH, READER_REM_CD) VALUES (")
 	  			    						.append(":ACCT_ID, ")
 	  			    						.append(":PRE_CHK_ID, 'P', ")
 	  			  							.append(":READ_DTTM, '")
 	  			  							.append(regReadKWH.toString()).append("', '")
 	  			  							.append(regReadKVAH.toString()).append("', ")
 	  			  							.append(":READER_REM_CD) ")
 		  			.toString());
		
 		// The logged text shows the readings already inlined as quoted literals, for example a kWh
 		// of 12.5 as '12.5', while the four named placeholders are still unbound.
 		logger.info(new StringBuilder("query: ").append(query.toString()).toString());
 		
 		try 
 		{
 			preparedStatement = null;
 			// Each name bound below must match a :NAME placeholder in the query text.
 			preparedStatement = createPreparedStatement(query.toString());
 			
				preparedStatement.bindString("ACCT_ID", acctId, null);
				preparedStatement.bindString("PRE_CHK_ID", preChkId, null);
				preparedStatement.bindDateTime("READ_DTTM", readDttm);
				preparedStatement.bindString("READER_REM_CD", readerRemCd, null);

				// The VALUES form inserts exactly one row per call.
				preparedStatement.execute();
 		} 
 		catch (Exception e) 
 		{
 			logger.error(e.getMessage());
 			// The exception's message becomes the first text of a custom message instead of
 			// propagating as an exception.
 			addError(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
 		} 
 		finally
 		{
			// The statement is still null if createPreparedStatement itself failed, so close is
			// only called on one that was created.
			if (notNull(preparedStatement)) 
			{
				preparedStatement.close();
			}	
 		}	
        
        logger.info("*** END TimeStamp- updateCampaign(dataElement) ***"+getSystemDateTime().getTime());        

    }	
}
