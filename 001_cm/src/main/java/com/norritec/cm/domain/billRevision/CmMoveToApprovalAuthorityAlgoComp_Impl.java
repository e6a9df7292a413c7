/*
 * Chooses the next status for a business object entering a status. It reads the fact named by the
 * object's key to get an account, then checks each active or reactivated agreement of service type
 * E on that account against three configured templates. Each template pairs an inclusive
 * sanctioned-load range in kW with a lookup field whose values are supply type codes. When an
 * agreement's load lies in the range and its supply type code is among those values, the
 * template's next status is stored. The framework sets the business object and its key, calls
 * invoke, and then reads getNextStatus.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMoveToApprovalAuthorityAlgoComp_Impl extends CmMoveToApprovalAuthorityAlgoComp_Gen implements BusinessObjectEnterStatusAlgorithmSpot{
    /**
     * These fields, apart from the supply type code, are not reset in invoke, so values from one agreement carry into the next and
     * into later calls on the same instance.
     */
    Logger logger = LoggerFactory.getLogger(CmMoveToApprovalAuthorityAlgoComp_Impl.class);
    BusinessObject factBusinessObj = null;
    BusinessObjectInstanceKey bObjectInstanceKey = null;
    double sanLoad = 0;
    String [] temp1_SLKWRange=null;
    String [] temp2_SLKWRange=null;
    String [] temp3_SLKWRange=null;
    String STTypeCode = null;
    Bool bool = Bool.FALSE;
    LookupField_Id lookupField_Id = null;
    Bool status = Bool.FALSE;
    /**
     * Result returned by getNextStatus; it is null until some template matches on this instance.
     */
    BusinessObjectStatusCode nextBoStatusCode = null;





    @Override
	public BusinessObjectStatusCode getNextStatus()
	{
		// Returns whatever the last matching template stored, which may come from an earlier
		// agreement or an earlier call.
		return nextBoStatusCode;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition ( )
	{
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus ( )
	{
		return false;
	}

	@Override
	public void setBusinessObject ( BusinessObject businessObject )
	{
		factBusinessObj = businessObject;
	}

	@Override
	public void setBusinessObjectKey ( BusinessObjectInstanceKey businessObjectKey )
	{
		bObjectInstanceKey = businessObjectKey;
	}

	@Override
	public void invoke ( )
	{
    logger.info("Into the invoke funcation of the class---> CmMoveToApprovalAuthorityAlgoComp_Impl");

		// The key must carry factId. Its trimmed value goes into the read request and is also
		// checked for blankness below.
		String factId = bObjectInstanceKey.getString ( "factId" ).toString().trim();
		Document factObjReadDocReq = DocumentHelper.createDocument();
		// The request root is named after the business object's id and holds one factId child, for
		// example <BOID><factId>123</factId></BOID>.
		Element reqRoot= factObjReadDocReq.addElement(factBusinessObj.getId().getIdValue().trim());
		reqRoot.addElement("factId").addText(factId);
		logger.info("document schema--->"+factObjReadDocReq.asXML());
		// If the read throws, its error is passed on.
		Document factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);
		// The response is expected to contain factDataArea/acctId, and the account id is the text
		// of that element.
		Element dataArea = factObjReadDocRes.getRootElement().element("factDataArea");
		String acctId = dataArea.element("acctId").getText();
		
		logger.info("Account id is:"+acctId);
		// A blank factId skips all work, a blank account id adds the error below, and an account
		// id with no entity does nothing.
		if(StringUtilities.notEmptyOrBlank(factId)){
			
			// Get the service agreements from the account
			if(StringUtilities.notEmptyOrBlank(acctId)){
				
				Account_Id account_Id = new Account_Id(acctId);
				if(notNull(account_Id.getEntity())){
					
					// Agreements in active, pending-stop or reactivated status are fetched. The
					// status test in the loop then drops the pending-stop ones.
					Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct and sa.status in (:status1, :status2, :status3) ");
					((Query) saQuery).bindEntity("acct", (SimpleKeyedBusinessEntity) account_Id.getEntity());

					saQuery.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
					saQuery.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
					saQuery.bindLookup("status3", ServiceAgreementStatusLookup.constants.REACTIVATED);
					
					List<ServiceAgreement>  saList = saQuery.list();
					if(notNull(saList)){
						
						for(ServiceAgreement agreement : saList){
							
							// An agreement is processed only if it has service type E and is
							// active or reactivated; all others are skipped.
							if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") && (agreement.getStatus().isActive() || agreement.getStatus().isReactivated())){
								
								Set<ServiceAgreementCharacteristic> saCharSet= agreement.getCharacteristics().asSet();
								// This is reset for each agreement. If the supply type
								// characteristic is missing, the value stays null, and
								// equalsIgnoreCase(null) returns false, so no template can match
								// that agreement.
								STTypeCode = null;
								for(ServiceAgreementCharacteristic characteristic : saCharSet){
									
									// The first characteristic whose type equals the configured
									// supply type characteristic type supplies the code. The
									// getter re-reads and re-validates parameter 0 for every
									// characteristic it is compared with.
									if(characteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getSupplyTypeCodeCharTypeCode().getId().getIdValue().trim())){
										
										STTypeCode = characteristic.getCharacteristicValue().trim();
										break;
										
									}
								}
								sanLoad = getSanctioLoad(agreement);
								// Each range parameter has the form "min,max". For example, "0,50"
								// splits into 0 and 50, and a load of 30 kW falls inside it
								// because both bounds are inclusive.
								temp1_SLKWRange = getTMPL01_SLKWRange().trim().split(",");
								temp2_SLKWRange = getTMPL02_SLKWRange().trim().split(",");
								temp3_SLKWRange = getTMPL03_SLKWRange().trim().split(",");
								if(sanLoad>=Double.parseDouble(temp1_SLKWRange[0])&&sanLoad<=Double.parseDouble(temp1_SLKWRange[1])){
									
									lookupField_Id = new LookupField_Id(getTMPL01_Lookup().trim());
									// Every lookup value of the template's lookup field is
									// compared, ignoring case, with the supply type code. A match
									// stores that template's next status.
									for(LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()){
										
										if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											
											BusinessObjectStatusCode businessObjectStatusCode1 = new  BusinessObjectStatusCode(factBusinessObj.getId(), getTMPL01_NextStatus().trim());
											setNextStatus(businessObjectStatusCode1);
											status = Bool.TRUE;
											
										}
									}
								}
								// Templates 2 and 3 are tried only while status is false; once
								// template 1 has matched, they are skipped for every later
								// agreement too.
								if(status.isFalse() && sanLoad>=Double.parseDouble(temp2_SLKWRange[0])&&sanLoad<=Double.parseDouble(temp2_SLKWRange[1])){
									lookupField_Id = new LookupField_Id(getTMPL02_Lookup().trim());
									for(LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()){
										
										if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											
											BusinessObjectStatusCode businessObjectStatusCode2 = new  BusinessObjectStatusCode(factBusinessObj.getId(), getTMPL02_NextStatus().trim());
											setNextStatus(businessObjectStatusCode2);
										
										}
									}	
								}
								// If templates 2 and 3 both match, template 3 runs last and its
								// status replaces the one set by template 2.
								if(status.isFalse() && sanLoad>=Double.parseDouble(temp3_SLKWRange[0])&&sanLoad<=Double.parseDouble(temp3_SLKWRange[1])){
									lookupField_Id = new LookupField_Id(getTMPL03_Lookup().trim());
									for(LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()){
										
										if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											
											BusinessObjectStatusCode businessObjectStatusCode3 = new  BusinessObjectStatusCode(factBusinessObj.getId(), getTMPL03_NextStatus().trim());
											setNextStatus(businessObjectStatusCode3);
										
										}
									}
								}
								
								
							}
						}
					}else{return;}
				}
			}else{
				// Reached when the fact has a factId but no account id.
				addError(MessageRepository.brIdNotFound("BR Id not found on Case"));
			}
		}

	}
	
	/**
	 * Finds the sanctioned load in kW from the agreement's contract quantities. SANCKW is taken as
	 * it is, while SANCKVA and SANCBHP are converted to kW. Other types and non-positive
	 * quantities are ignored, and the last qualifying entry in iteration order wins. The result is
	 * 0 when no entry qualifies.
	 */
	private double getSanctioLoad(ServiceAgreement sa){
		
		logger.info("Into the sanction load function");
		BigDecimal sanctionLoad = new BigDecimal(0);
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) sa);
		Iterator saIterator = saQuery.list().iterator(); 
		if(saQuery.list().size()>0)
		{
		     while(saIterator.hasNext()){
		     ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
		     
		     	if ( serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW"))
				{
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
		
						sanctionLoad=serAgreeContQty.getContractQuantity();
					}
				continue;
				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA"))
				{
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
					sanctionLoad=serAgreeContQty.getContractQuantity();
					sanctionLoad=new BigDecimal(convertKVABHPtoKW("KVA",serAgreeContQty.getContractQuantity().toString()));
				}
				continue;
				}
				else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim()))
				{
				    if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
				sanctionLoad=serAgreeContQty.getContractQuantity();
				sanctionLoad=new BigDecimal(convertKVABHPtoKW("BHP",serAgreeContQty.getContractQuantity().toString()));
				}
				 continue;
				}

		     }
		}
		return sanctionLoad.doubleValue();
	}
	
	/**
	 * Converts a load to kW: KVA is multiplied by 0.90 and BHP by 0.746, so 100 KVA gives 90.0 and
	 * 10 BHP gives 7.46. Any other unit gives 0.
	 */
	private double convertKVABHPtoKW(String UType, String load)
	{
		double tLoad = new BigDecimal(load).doubleValue();
		
		double totLoadKW = 0;
		if(UType.trim().equalsIgnoreCase("KVA")){
			totLoadKW = tLoad*0.90;
		}
		if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW = tLoad*0.746;
		}
		
		return totLoadKW;
	}
	
	/**
	 * Stores the status that getNextStatus will return. It is called once per match, so later
	 * matches overwrite earlier ones.
	 */
	void setNextStatus(BusinessObjectStatusCode nextStatus)
	{
		this.nextBoStatusCode = nextStatus;
		this.bool = Bool.TRUE;
	}
}
