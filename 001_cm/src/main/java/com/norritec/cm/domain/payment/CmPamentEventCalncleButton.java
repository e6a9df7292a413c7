/*
 * Decides whether the current user may act on a tender control given as PAY_EVENT_ID, returning
 * "1" or "0" in the ACCT_ID field. The tender source code of that control is first looked for
 * among the comma-separated values of every TENDERSOURCE feature option. If it is not found there,
 * each DIVISION characteristic of the current user is compared with it after shortening both
 * through subString. A blank or null header skips every lookup and returns "0".
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.cm.domain.interfaces.CmExternalPayment;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class CmPamentEventCalncleButton extends CmPamentEventCalncleButton_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmExternalPayment.class);
	
	DataElement rootElement;
	String tenderControlflg;
	String tenderControl_Id;
	String custDetailQuery;
	PreparedStatement custDetail=null;
		SQLResultRow firstRow = null;
		String divisionCodeVal = null;
		List<SQLResultRow> divisionList=null;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError 
	{
		// Flag that becomes 1 on the first match, from either the feature option check or the
		// division check, and stays 1.
		int sameUser=0;;
		rootElement=new DataElement();
		tenderControl_Id= getInputHeader().get(STRUCTURE.HEADER.PAY_EVENT_ID);
			if(tenderControl_Id != null && !(tenderControl_Id.equalsIgnoreCase("")))
			{
			custDetailQuery=null;
			custDetailQuery=	"SELECT TNDR_SOURCE_CD FROM ci_tndr_ctl WHERE TNDR_CTL_ID=:tenderId";
		     custDetail= createPreparedStatement( custDetailQuery);
		     custDetail.bindId("tenderId",new TenderControl_Id(tenderControl_Id));
		     tenderControlflg=null;
         firstRow=custDetail.firstRow();
     	// With no tender control row, the source code stays null and the feature check is skipped.
     	// The division loop still runs: subString returns null and the comparison throws, which
     	// the catch logs, leaving the flag at 0.
     	if (notNull(firstRow)){
		 tenderControlflg = firstRow.getString("TNDR_SOURCE_CD").trim();
       logger.info("<<<TenderControl Id >>> :" + tenderControlflg);
       
        FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id("TENDERSOURCE");

        // All options of TENDERSOURCE are scanned regardless of option type; each value is trimmed
        // as a whole, then split on commas and compared token by token ignoring case.
        Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
        Iterator iteratorOptions = setOptions.iterator();

            FeatureConfigurationOption featureConfigurationOption = null;

            while (iteratorOptions.hasNext()) {
            	
            	featureConfigurationOption = (FeatureConfigurationOption)iteratorOptions.next();

                StringTokenizer st = new StringTokenizer(
                		featureConfigurationOption.getValue().toString().trim(), ",");
                while (st.hasMoreElements() ){
                    if(st.nextElement().toString().equalsIgnoreCase( tenderControlflg))
                    		sameUser = 1;
                }
            }
     	}
     	custDetailQuery=null;
     	custDetailQuery="SELECT char_val FROM SC_USER_CHAR WHERE CHAR_TYPE_CD='DIVISION' AND USER_ID=:divisionCode";
 	   custDetail=null;
 	   custDetail=createPreparedStatement(custDetailQuery);
 		    custDetail.bindId("divisionCode",getActiveContextUser().getId());
 	     divisionList=custDetail.list();
 	     // Division rows are read for every non-blank call but compared only when the feature
 	     // option check found no match.
 	     if(notNull(divisionList) && sameUser != 1){
 	    	Iterator<SQLResultRow> iterator = divisionList.iterator();
 			while (iterator.hasNext()) { //USER MULTIPE DIVISION CODE
 				try{
 					SQLResultRow data = iterator.next();
 					divisionCodeVal=data.getString("CHAR_VAL").trim();
 					logger.info("<<<DivisionCodeVal >>>-----" + divisionCodeVal);
 					// Both sides pass through subString, e.g. division "D00ABC123" keeps its last
 					// six "ABC123", and source "ABC123XY" keeps its first six "ABC123", so they
 					// match.
 					if(subString(tenderControlflg).equalsIgnoreCase(subString(divisionCodeVal)))
 					{
 	 					sameUser=1;
 	 					logger.info("<<<TNDR_CTL_ID EQUALS TO DIVISIONCODE >>>");
 					}
 				}catch(Exception e){
 					logger.info("<<Exception in Iterating Divisions >> :" + e.getMessage());
 					e.printStackTrace();
 				}
 				
 			}
 	     }
           // The flag is sent as the string "0" or "1" in the field named ACCT_ID.
           rootElement.put(STRUCTURE.ACCT_ID,String.valueOf(sameUser));
			}
		else
        rootElement.put(STRUCTURE.ACCT_ID,String.valueOf(sameUser));
      return rootElement;
	}
	
	/**
	 * Trims the value, then for longer than six characters keeps the last six if it starts with
	 * "D" and the first six otherwise; values of six or fewer are only trimmed, and null gives
	 * null.
	 */
	protected String subString(String val){
		String subStringVal = null;
		try{
			if(val != null){
				subStringVal = val.trim();
				if(subStringVal.length() > 6){
			      if(subStringVal.startsWith("D")){
			    	  subStringVal = subStringVal.substring(subStringVal.length()-6,subStringVal.length());
			    	  logger.info("<<divisionCodeVal  >> :" + subStringVal);
			      }else{
			    	  subStringVal = subStringVal.substring(0,6);
			    	  logger.info("<<TenderControlVal  >> :" + subStringVal);
			      }
			    }
			}
		}catch(Exception e){
			logger.info("<<Exception  >> :" + e.getMessage());
		}
	    return subStringVal;
	}
}
