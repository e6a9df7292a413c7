/*
 * Hooks into the maintenance of a dispatch of field activities. afterChange is the hook with logic
 * of its own; the others call the parent's version. After a change, each activity row flagged for
 * dispatch gets two checks before the parent's afterChange runs. First, the sanctioned load of its
 * service point must not exceed an authorization level that one of the current user's groups holds
 * for an application service and the activity type's service class. Second, an activity whose type
 * has a meter-install step must carry a METERID characteristic. The sanction load passes from
 * retrieveSanctionLoad to validateSanctionLoad through a field, so the retrieve call comes first
 * for each activity. Failures are added as errors.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.securityType.SecurityType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
CM_Pre-implemented maintenance object extension, in which we validate the MeterID Characteristics against the metercasestype
if mandatory.
*/

public class CmDispatchFieldActivitesMaintExt extends CmDispatchFieldActivitesMaintExt_Gen{
	/*
	 * Declaring the Variables
	 */
	FieldServiceClass fieldServiceClass;
	 /**
	  * Working values that validateSanctionLoad overwrites for each dispatched activity and each
	  * user group, so they hold only the last ones processed.
	  */
	 UserGroup userGroup;
	UserGroupUser userGroupUser;
	SecurityType securityType ;
	ServicePoint servicePoint;
	ServiceAgreement serviceAgreement;
	/**
	 * Set for each FA in one dispatch. If an FA's service point has no SA link, the load is zero.
	 */
	BigDecimal sanctionLoad;
	
	public static Logger logger = LoggerFactory.getLogger(CmDispatchFieldActivitesMaintExt.class);

	public void aboutToChange(DataElement dataElement) {
		super.aboutToChange(dataElement);
	}

	public void aboutToDelete(DataElement dataElement) {
		super.aboutToDelete(dataElement);
	}

	public void aboutToDeleteElement(String elementName, DataElement dataElement, EntityId entityId) {
		super.aboutToDeleteElement(elementName, dataElement, entityId);
	}

	public void afterAdd(DataElement dataElement) {
		super.afterAdd(dataElement);
	}

	public void afterAddElement(String elementName, DataElement dataElement, BusinessEntity entity) {
		System.out.println("");
		super.afterAddElement(elementName, dataElement, entity);
	}

	/**
	 * The checks run before the parent's afterChange, so their errors are added before the parent
	 * handles the change.
	 */
	public void afterChange(DataElement dataElement) {
		logger.info("<<<<<Maintainance Extension for DispatchFAs >>>>");
		checkForFACharacteristics(dataElement);
		logger.info("<<<<<Maintainance Extension for DispatchFAs Executed Successfully >>>>");
		super.afterChange(dataElement);
	}

	public void afterChangeElement(String elementName, DataElement dataElement, BusinessEntity entity) {
		super.afterChangeElement(elementName, dataElement, entity);
	}

	public void afterCopy(PageHeader fromKeyPage, PageHeader toKeyPage) {
		super.afterCopy(fromKeyPage, toKeyPage);
	}

	public void afterPopulateElement(String elementName, DataElement dataElement, BusinessEntity entity) {
		super.afterPopulateElement(elementName, dataElement, entity);
	}

	public void afterPopulateList(String elementName, ItemList itemList, SimpleEntityList simpleEntityList,
			BusinessEntity entity) {
		super.afterPopulateList(elementName, itemList, simpleEntityList, entity);
	}

	public void afterRead(DataElement dataElement) {
		super.afterRead(dataElement);
	}

	public void afterSaveList(String elementName, ItemList itemList, SimpleEntityList simpleEntityList,
			BusinessEntity entity) {
		super.afterSaveList(elementName, itemList, simpleEntityList, entity);
	}

	public DataElement defaultForAdd(DataElement defaultDataElement) {
		return super.defaultForAdd(defaultDataElement);
	}

	public void processDefault(String elementName, DataElement dataElement) {
		super.processDefault(elementName, dataElement);
	}

	
	/**
	* All validation for Dispatch FA's Characteristics
	*/
	
	private void checkForFACharacteristics(DataElement dispatchData){
		
		logger.info("InMethod");
		
		logger.info("Dispatch Group Name:"+dispatchData.get(new StringField("DISP_GRP_CD") ));
		logger.info("Dispatch Group OpArea:"+dispatchData.get(new StringField("OP_AREA_CD") ));
		logger.info("Dispatch Group Scheduled Date Time:"+dispatchData.get("SCHED_DTTM"));
		
		// Counts only rows with the dispatch switch on, giving a 1-based position among dispatched
		// rows. With switches false, true, true, the two checked rows report 1 and 2.
		int faRow=0;
		// Each row of the DFA list carries a DISPATCH_SW switch and has a field activity as its
		// primary row.
		ItemList<DataElement> list = dispatchData.getList(new ServiceListConstant("DFA"));
			for(DataElement de : list){
				logger.info("Dispatch true/false:"+de.getBool("DISPATCH_SW"));
				if(de.getBool("DISPATCH_SW").equals(Bool.TRUE))
					{
						faRow++;
						FieldActivity_DTO fa=	(FieldActivity_DTO) de.getPrimaryRow();
						// The sanction-load check runs for every dispatched activity, whether or
						// not its type installs a meter.
						validateSanctionLoad(fa.getEntity());
						logger.info(fa.getId());
						FieldActivityType faType = fa.fetchFieldActivityType();
						logger.info("FaType:"+faType);
						boolean ishavingInstallMeterStep = isHavingMeterInstallStep(faType);
						logger.info("faType is having Installmeter Step:"+ishavingInstallMeterStep);
						if(ishavingInstallMeterStep)
								{
											System.out.println("char size"+ fa.getEntity().getCharacteristics().size());
											// An activity with no characteristics at all gets the
											// characteristic-required error here.
											if(fa.getEntity().getCharacteristics().size() ==0){
												logger.info(fa.getId().getIdValue()+"Characteristi Value for MeterId Missing!!!!");
												addError(MessageRepository.dispatchFaCharRequired(faRow+"",fa.getId().getIdValue()));
											}
											Boolean isHavingMeterCharType=false;
											// Scans all characteristics. The type code is trimmed
											// and must equal METERID exactly, case included.
											for (FieldActivityCharacteristic faChar: fa.getEntity().getCharacteristics()){
												logger.info(faChar.fetchIdCharacteristicType().getId().getIdValue().trim());
												if(faChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("METERID")){
												isHavingMeterCharType=true;
												logger.info(fa.getId()+"Char   MeterId:"+faChar.fetchCharacteristicValue());
												}
											}
											// Without a METERID characteristic, the error naming
											// the dispatched-row number and the activity id is
											// added.
											if(!isHavingMeterCharType){
												logger.info(fa.getId()+"Characteristi Value for MeterId Missing!!!!");
												addError(MessageRepository.dispatchFaCharRequired(faRow+"",fa.getId().getIdValue()));
											}
								}
					}
			}
			
	}
	/**
	 * Meter Install Step Validation
	 * @param faType
	 * @return true if any step of the FA type installs a meter
	 */
	
	private boolean isHavingMeterInstallStep(FieldActivityType faType){
		logger.info("Ishaving Meter install Step Executing >>>>>>>>>>>>>");
		boolean ishavingInstallMeterStep = false;
			// The loop does not stop at the first match. The result is true once any step's action
			// reports installing a meter, and false for a type with no steps.
			for (Iterator i = faType.getFieldActivityStepTypes().iterator(); i.hasNext();) {
				FieldActivityStepType faStep = (FieldActivityStepType) i.next();
				if(faStep.getFaStepTypeAction().isInstallMeter()){
					ishavingInstallMeterStep=true;
				}
				
			}
			logger.info("Ishaving Meter install Step Executed >>>>>>>>>>>>>");
		return ishavingInstallMeterStep;
	}

	private void validateSanctionLoad(FieldActivity fieldActivity){
			/**
			 * This Method for Checking th sanction load between from Service Agreement for that corresponding service poing and
			 *User Group.
			 */
			 FieldActivityType fieldActivityType = fieldActivity.getFieldActivityType();
			 //Retrieving the Sanction Load with respect to the FieldActivity
			 retrieveSanctionLoad(fieldActivity);
			 ApplicationService_Id applicationService_Id = new ApplicationService_Id("CILODFAP");
			 // By this point the call above has stored the sanction load in its field. The whole
			 // authorization check is skipped when the CILODFAP application service does not
			 // exist.
			 if(notNull(applicationService_Id.getEntity())){
				 fieldServiceClass = fieldActivityType.getFieldServiceClass();
				 // The active user's groups come back as a set of user-group-user links; each is
				 // cast in the loop and its user group taken from its id.
				 Set ugSet =getActiveContextUser().getGroups().asSet();
				 Iterator ugIterator = ugSet.iterator();  
				 logger.info("Application Service ID if ");
					    // Each group of the current user is checked in turn. The method returns at
					    // the first authorization level that is at least the sanction load; if none
					    // is, the error names the first lower level met, or 0 when the groups have no row.
					    List<String> lowLevels = new ArrayList<String>();
					    while(ugIterator.hasNext()){
					    	userGroupUser= (UserGroupUser)ugIterator.next();
					    	userGroup = userGroupUser.getId().getUserGroup();
					    	
					    	// Authorization levels are read for each group, for the application
					    	// service and the activity type's field service class. A group may
					    	// return no rows or several.
					    	PreparedStatement ugsStmt =
					    			createPreparedStatement("select AUTH_LEVEL_NBR from CI_USR_GRP_SC usg  where usg.USR_GRP_ID=:userGroup and usg.APP_SVC_ID=:applicationService and usg.sc_type_CD=:serviceClass ");
					    	ugsStmt.bindId("userGroup", userGroup.getId());
					    	ugsStmt.bindId("applicationService", applicationService_Id);
					    	ugsStmt.bindId("serviceClass", fieldServiceClass.getId());
					    	List<SQLResultRow> ugsList = ugsStmt.list();
					    	if(notNull(ugsList)){ 
							    if(ugsList.size()>0){
							    	logger.info("Authentication Level Number >>>>>>>>>>>>"+ugsList.size());
							    	for(SQLResultRow security:ugsList){
							    		String  authorizationLevelNumber= security.getString("AUTH_LEVEL_NBR");
							    		// A level stored as ">4" loses its first character and is
							    		// compared as 4. Against a load of 3 the method returns;
							    		// against a load of 7.46 the level is recorded as low.
							    		if ( authorizationLevelNumber.trim().equalsIgnoreCase(">4")){
							    		authorizationLevelNumber= authorizationLevelNumber.substring(1);
							    		if(new BigDecimal(authorizationLevelNumber.trim()).compareTo(sanctionLoad)>=0) 
								    			return;
								    	else
								    	lowLevels.add(authorizationLevelNumber.trim());
							    		}
							    		
							    	// Levels are compared numerically with the sanction load, so
							    	// each must parse as a number. With a load of 7.46, a level of
							    	// 10 returns at once, while 5 is added to lowLevels and the
							    	// next row or group is tried.
							    	if(new BigDecimal(authorizationLevelNumber.trim()).compareTo(sanctionLoad)>=0) {
							    			return;
							    	}
							    	else
							    	lowLevels.add(authorizationLevelNumber.trim());
							    	}
							    	logger.info("Authentication Level Number executed  >>>>>>>>>>>>");
							    
							    }
					    	}
					    	
							}
					    // No row of any group allows the load: a user whose groups have no row holds no level (0).
					    addError(MessageRepository.invalidAuthorizationNumber(lowLevels.isEmpty() ? "0" : lowLevels.get(0)));
				// Reached only when no row of any group allowed the load, after the error above
				// has been added.
				logger.info("Exist from application Service ID if ");
			 }
			    
	}
	
	/**
	 * Method for retrieving the sanction load for the particular service point from the service agreement
	 * @param fieldActivity
	 */
	private void retrieveSanctionLoad(FieldActivity fieldActivity) {
		logger.info("Reteriving  Sanction Load >>>>>>>>>>>>>> ");
		servicePoint= fieldActivity.getServicePoint();
		// Every service-agreement link of the activity's service point is fetched.
		Query<ServiceAgreementServicePoint> saspQuery = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:servicePoint ");
		saspQuery.bindEntity("servicePoint",servicePoint);
		List<ServiceAgreementServicePoint> saspList =saspQuery.list();
		// Reset for each activity, so a load from an earlier activity is not carried into this
		// one.
		sanctionLoad = BigDecimal.ZERO;
		// Each link overwrites the load rather than adding to it. With two linked agreements, the
		// load is the allowed consumption of the one later in the list.
		for(ServiceAgreementServicePoint sasp: saspList){
			sanctionLoad= retrieveAllowedConsumption(sasp.getServiceAgreement());
		}
		logger.info("Reterived  Sanction Load >>>>>>>>>>>>>> "+sanctionLoad);
	}

	// Sums the sanctioned quantities, converting BHP and kVA values to kW
	private BigDecimal retrieveAllowedConsumption(ServiceAgreement sa) {
		ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
		BigDecimal allowedConsumption = BigDecimal.ZERO;
		// Each quantity is matched by its trimmed type code, and codes other than the three shown
		// add nothing. For example, SANCBHP 10, SANCKW 5 and SANCKVA 9 give roughly 7.46 + 5 + 10
		// = 22.46.
		for(ServiceAgreementContractQuantity sacq:sacqs) {
			if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity() .multiply(new BigDecimal(0.746)));
			}
			if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
			}
			if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
			}
		}
		return allowedConsumption;
	}
}
