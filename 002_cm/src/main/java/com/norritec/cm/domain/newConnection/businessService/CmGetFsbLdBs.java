/*
 * Checks a to-do case against request header values and, when they match, dispatches a CMUPDCASEBS
 * request that sets the case's DTLOAD characteristic, plus FEASBLE when the load is above a
 * threshold. read takes the case id, outbound message id, supply phase, feasibility, load percent
 * and load from the input header. It walks the case's characteristics to compare TPHSE with the
 * supply phase and APLOAD with the whole-number load, and picks up TCON as the consumer category.
 * It ends by writing RESULT and CUST_ERROR into the returned element.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.FeasibleLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/*Updates the Case Char Values FEASBLE and DTLOAD when the applied load exceeds 20 for Consumer Category DS
or 10 for any other Consumer Category; otherwise only the Case Char Value DTLOAD is updated.*/

public class CmGetFsbLdBs extends CmGetFsbLdBs_Gen {

    public static Logger logger = LoggerFactory
            .getLogger(CmGetFsbLdBs.class);
    
        /**
         * Every branch assigns both result and custError, so both output fields are filled on each
         * normal return. When several checks fail, the value assigned last is the one returned.
         */
        @Override
        protected DataElement read(PageHeader header) throws ApplicationError {
            DataElement data = new DataElement();
            ToDoCase_Id case_Id = null;
			OutboundMessage_Id outmsg_Id = null;
            String suppyPhase = null;
            FeasibleLookup feasible = null;
            BigDecimal load = null;
            String remark = null;
            BigDecimal dt_Load = new BigDecimal(20);
            boolean outFlag = true;
            boolean tPhaseFlag = false;
            boolean apLoadFlag = false;
			String charval = null;
			String consumerCategory = null;
			String result = null;
			String custError = null;
                String caseIdValue = getInputHeader().get(
                                            CmGetFsbLdBs_Gen.STRUCTURE.HEADER.CASE_ID);
                String outmsgIdValue = getInputHeader().get(
                                            CmGetFsbLdBs_Gen.STRUCTURE.HEADER.OUTMSG_ID);
                // A null header value leaves the id null, which sends control to the final FAIL
                // branch.
                case_Id = notNull(caseIdValue) ? new ToDoCase_Id(caseIdValue) : null;
                outmsg_Id = notNull(outmsgIdValue) ? new OutboundMessage_Id(outmsgIdValue.trim()) : null;
                suppyPhase = getInputHeader().get(
                											CmGetFsbLdBs_Gen.STRUCTURE.HEADER.SUPPLYPHASE);
                if (notNull(suppyPhase))
                	suppyPhase = suppyPhase.trim();
                feasible = (FeasibleLookup) getInputHeader()
                        .get(CmGetFsbLdBs_Gen.STRUCTURE.HEADER.FEASIBLE);
                dt_Load = getInputHeader().get(
                        CmGetFsbLdBs_Gen.STRUCTURE.HEADER.DRT_LOAD_PERCENT);
                remark = getInputHeader().get(
                        CmGetFsbLdBs_Gen.STRUCTURE.HEADER.REMARK).trim();
                load = getInputHeader().get(
                        CmGetFsbLdBs_Gen.STRUCTURE.HEADER.CONT_QTY);
                
				// The outbound message is only looked up for logging. A missing message does not
				// stop processing, because the check below tests the id objects, not their
				// entities.
				OutboundMessage outmsg = notNull(outmsg_Id) ? outmsg_Id.getEntity() : null;
                // This only logs; a message id whose entity is missing still passes the
                // required-value check below.
                if(notNull(outmsg))
                	logger.info("OUTMSG_ID for the given case is : "+outmsg_Id);
                else
                	logger.info("OUTMSG_ID for the given case not found in the system :"+outmsg_Id );
                // Case id, message id and supply phase are all required, and the case entity must
                // also exist, which is checked next.
                if (notNull(case_Id) && notNull(outmsg_Id) && notNull(suppyPhase)) {
                    if(notNull(case_Id.getEntity())){
                    ToDoCase toDoCase = case_Id.getEntity();
					
						outFlag = true;
						if (outFlag == true) {
							Iterator<CaseCharacteristic> caseCharIterator = toDoCase
									.getCharacteristics().iterator();
							// Each case characteristic's type id is trimmed and matched
							// case-insensitively against these codes.
							CharacteristicType_Id tPhase = new CharacteristicType_Id("TPHSE");
							CharacteristicType_Id apLoad = new CharacteristicType_Id("APLOAD");
							CharacteristicType_Id tcon = new CharacteristicType_Id("TCON");
							while (caseCharIterator.hasNext()) {
								CaseCharacteristic caseChar = caseCharIterator.next();
								// When neither type is configured, no characteristic can set a
								// flag, so the flag test after the loop also ends in FAIL and
								// replaces this message.
								if(isNull(tPhase.getEntity()) && isNull(apLoad.getEntity()))
								{
									logger.error("The Characteristic code APLOAD OR TPHASE are not configured in CC&B");
									result = "FAIL";
									custError = "The Characteristic code APLOAD OR TPHASE are not configured in CC&B";
								}
								else
								{
									if(caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(tPhase.getIdValue().trim()))
									{
										charval = caseChar.getSearchCharacteristicValue();
										// This is an exact, case-sensitive comparison of the
										// search value with the trimmed supply phase.
										if(charval.equals(suppyPhase.trim()))
											tPhaseFlag = true;
									}
									else if(caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(apLoad.getIdValue().trim()))
									{
										charval = caseChar.getSearchCharacteristicValue();
										// intValue drops the fraction, so a load of 12.7 only
										// matches an APLOAD value of "12".
										Integer loadIni = load.intValue();
										if(charval.equals(loadIni.toString().trim()))
											apLoadFlag = true;
									}
									else if(caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(tcon.getIdValue().trim()))
									{
										// The display value is kept, not the search value. With
										// several TCON rows the last one seen wins, and with none
										// the category stays null.
										consumerCategory = caseChar.getCharacteristicValue();										
									}	
								}
								
								
							}
						}	
						else {
							logger.error("The OutMsg_Id did not Match with the one present in Case Char");
			           		result = "FAIL";
			           		custError = "The OutMsg_Id did not Match with the one present in Case Char";
						}
						
						if(outFlag == true)
						{
							if(tPhaseFlag == true && apLoadFlag == true)
							{
								// A null category counts as not DS and uses the limit of 10.
								// Example: with load 15, a DS case writes only DTLOAD (15 is not
								// above 20), while any other category writes FEASBLE and DTLOAD
								// (15 is above 10).
								if(("DS".equalsIgnoreCase(consumerCategory) && load.compareTo(new BigDecimal("20")) > 0) || (!"DS".equalsIgnoreCase(consumerCategory) && load.compareTo(new BigDecimal("10")) > 0))
								{
									// FEASIBLE and the load percent are both needed, because this
									// request writes both characteristics.
									if (notNull(feasible) && notNull(dt_Load)
				                            ) {
											// The load percent is truncated to a whole number
											// before it is written, so 45.9 is written as "45".
											Integer dt_Load_new = dt_Load.intValue();
				                            Document request = DocumentHelper
				                                    .createDocument();
				                            Element root = request
				                                    .addElement("CMUPDCASEBS");
				                            root.addElement("toDoCaseId").addText(
				                            		case_Id.getIdValue().trim());
				                            Element listElement = root
				                                    .addElement("caseCharacteristic");
				                            listElement.addElement("characteristicType").addText("FEASBLE");
				                            listElement.addElement("characteristicValue").addText(feasible.trimmedValue());
				                
				                            Element loadElement = root
				                                    .addElement("caseCharacteristic");
				                            loadElement.addElement("characteristicType").addText("DTLOAD");
				                            loadElement.addElement("characteristicValue").addText(dt_Load_new.toString());
				                
				                            // SUCCESS is set only if execute returns; an error
				                            // thrown by the dispatched service leaves this method
				                            // without setting it.
				                            BusinessServiceDispatcher.execute(request);
				            				result = "SUCCESS";
				            				custError = "NO ERROR";
			                				logger.info("Chareacteristic Value FEASIBLE added in CI_CASE_CHAR Table ");
									}
									else {
									     	result = "FAIL";
					                        custError = "FEASIBLE or DTR LOAD Cannot be null."; 
									}
								}
								else {
									// At or below the threshold only DTLOAD is written, so
									// FEASIBLE is not required on this path.
									if (notNull(dt_Load)) {
											Integer dt_Load_new = dt_Load.intValue();
				                            Document request = DocumentHelper
				                                    .createDocument();
				                            Element root = request
				                                    .addElement("CMUPDCASEBS");
				                            root.addElement("toDoCaseId").addText(
				                            		case_Id.getIdValue().trim());
				                            Element listElement = root
				                                    .addElement("caseCharacteristic");
				                            listElement.addElement("characteristicType").addText("DTLOAD");
				                            listElement.addElement("characteristicValue").addText(dt_Load_new.toString());
				                            BusinessServiceDispatcher.execute(request);
				            				result = "SUCCESS";
				            				custError = "NO ERROR";
			                				logger.info("Chareacteristic_Value DTLOAD added in CI_CASE_CHAR Table ");
									}
									else {
									    	result = "FAIL";
					                        custError = "DTR_LOAD cannot be null.";
									}
								}
							}
							else
							{
								// This branch is reached when either characteristic is absent or
								// its value does not equal the header value.
								logger.error("TPHASE,Apload or both Characteristics missing from case");
								result = "FAIL";
								custError = "TPHASE,Apload or both Characteristics missing from case";
							}
						}
	                }
					else{
	                    logger.error("The given CASEID is not exist in CC&B");
	           		result = "FAIL";
	           		custError = "The given CASEID is not exist in CC&B";
	            	}
                   }
              else {
                logger.error("The LFCOTMSG and CASEID CANNOT BE NULL");
           		result = "FAIL";
           		custError = "The LFCOTMSG and CASEID CANNOT BE NULL";
            }
	// These two fields are the whole response; the header values are not echoed back.
	data.put(CmGetFsbLdBs_Gen.STRUCTURE.RESULT, result);
	data.put(CmGetFsbLdBs_Gen.STRUCTURE.CUST_ERROR, custError);
	return data;
        }
}
