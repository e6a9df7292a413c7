/*
 * Runs add and change checks for deposit controls. On add, a feature configuration option can
 * switch on a check that the creating user's division has no open or balancing-in-progress
 * online-cashiering control from an earlier month. A business service then rejects the add when an
 * open control already exists. On add or change to status "30", the balancing user must share the
 * creator's division and belong to group "HEADCSH", unless the "ADHC" or "OLD" exemptions apply.
 * Each user's division comes from the "SDO1" characteristic that getUserDivision reads, and the
 * last-month query matches it against the control's own "SDO1" characteristic.
 */
package com.norritec.cm.domain.collection.changeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristics;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlCharacteristic;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public  class CmDC_CHandler  extends AbstractChangeHandler<DepositControl> {

	private static final Logger logger = LoggerFactory.getLogger(CmDC_CHandler.class);

	//*****non last month DC cannot be created*****

	@Override
	public void handleAdd(DepositControl newOrChangedDC) {
		System.out.println("");
		logger.debug("**In handleAdd of DC Change handler**");
		Bool skipValidation= Bool.FALSE;
		//Begin Non Last month DC validation
		Bool enableDCCheck =Bool.FALSE;
		 // The check is on if any "DEPC" option has value "Y", compared trimmed and ignoring case.
		 // The loop only ever sets TRUE, so a later non-"Y" value cannot turn it off, and an empty
		 // list leaves it off.
		 List<FeatureConfigurationOptionData> dcCheckFC= getFCValues("DEPC");		
		 for (FeatureConfigurationOptionData fc:  dcCheckFC)  {
			 if (fc.getOptionValue().trim().equalsIgnoreCase("Y"))
				 enableDCCheck = Bool.TRUE;
		 }
		 // The last-month check is skipped for controls whose comments read "OLD" and for tender
		 // source types that are not online cashiering.
		 if(enableDCCheck.isTrue()&&(newOrChangedDC.getTenderSourceType().isOnlineCashiering())&&!newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD"))
			 validateLastMonthDC(newOrChangedDC);
		//End Non Last month DC Business check	 
		 
			String tenderSrc =getTenderSourceType(newOrChangedDC).trim();
			// Any one of three conditions skips the open-control check: no online connection,
			// tender source "ADHC", or comments "OLD".
			if(!isOnlineConnection()||tenderSrc.equalsIgnoreCase("ADHC")||newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD"))
					skipValidation= Bool.TRUE;
			if(skipValidation.isFalse()){	        
				//validate if open DC for the division exists	        	
				logger.debug("**validate if open DC for the division exists**");
				Document  request= DocumentHelper.createDocument();
				// The request carries only the root element naming the service, so nothing this
				// method supplies filters the count that comes back.
				Element root= request.addElement("CM-OpenHDepCtrl");		        
				Document result= BusinessServiceDispatcher.execute(request);		        
				root= result.getRootElement();
				Element rowElement1 = root.element("rowCount");
				String count =rowElement1.getText().toString();		        
				// A single open control already counts as a conflict. A rowCount text that is not
				// an integer makes parseInt throw NumberFormatException.
				if  (Integer.parseInt(count)>=1)
					addError(MessageRepository.onlyOneDC());		       
			}
		   }

	@Override
	public void handleAddOrChange(DepositControl newOrChangedDC,
			DataTransferObject<DepositControl> oldDCDto) {
		String tenderSrc =getTenderSourceType(newOrChangedDC).trim();
		logger.debug("**In handleAddorChange of DC Change handler**");
		// Only status id "30" triggers the balancing checks; for any other status this method
		// validates nothing.
		if(newOrChangedDC.getDepositControlStatus().getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("30")){
			//code to validate now if the DC is being Balanced correctly			
			User createdByUser = (User)newOrChangedDC.getUserId().getEntity();
			User balancingUser= (User) newOrChangedDC.getBalancedUserId().getEntity();
			String createdUserDiv = getUserDivision(createdByUser);
			String balancedUserDiv = getUserDivision(balancingUser);
			logger.debug("Created user div is "+createdUserDiv);  
			logger.debug("Balanced user div is "+balancedUserDiv);  
			// Divisions are compared trimmed and ignoring case, so "north " matches "NORTH". A
			// mismatch adds an error, but the group check still runs, so both errors can be
			// reported.
			if(!(createdUserDiv.trim().equalsIgnoreCase(balancedUserDiv.trim())))
				addError(MessageRepository.divisionsNotMatching());
			Bool allowedToBalance= Bool.FALSE;			
			//check if the balancer is the head cashier. else no balancing can be done			
			UserGroups balUsrGps =balancingUser.getGroups();  
			for (UserGroupUser balUsrGp  : balUsrGps){  			
				// The ADHC and OLD exemptions sit inside the loop over the balancer's groups, so
				// they grant permission only when the balancer belongs to at least one group.
				if(balUsrGp.getId().getUserGroup().getId().getIdValue().trim().equalsIgnoreCase("HEADCSH")||tenderSrc.equalsIgnoreCase("ADHC")||newOrChangedDC.getComments().trim().equalsIgnoreCase("OLD")){
					logger.debug(balUsrGp.getId().getUserGroup().getId().getIdValue());
					allowedToBalance= Bool.TRUE;
					break;				}				
			}
					
			if(!allowedToBalance.isTrue())
				addError(MessageRepository.headCashierCanBalance());
		}		
	}

	public  String getUserDivision(User usr) {
		String division=null;
		// Scans the user's characteristics for type "SDO1" and keeps the first value found,
		// trimmed.
		UserCharacteristics uChars  =usr.getCharacteristics();
		for(UserCharacteristic uChar :uChars ){

			if(uChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SDO1")) {
				division=uChar.getAdhocCharacteristicValue().toString().trim();
				break;
			}
		}
		// A missing or blank division adds an error, but the value is still returned to the
		// caller.
		if ( isBlankOrNull(division)){
			addError(MessageRepository.userDivisionRequired());
		}
		return division;
	}

	public  String getTenderSourceType(DepositControl depositControl) {
		// The query selects only the tender source type column of the single control whose id
		// matches.
		Query tenderSourceFlg = createQuery(" from DepositControl depCtl "
				+ " where depCtl.id=:depId ");
		tenderSourceFlg.bindId("depId", (StringId) depositControl.getId());
		tenderSourceFlg.addResult("tenderSrcFlg", "depCtl.tenderSourceType");
		TenderSourceTypeLookup tenderSourceType =(TenderSourceTypeLookup)tenderSourceFlg.firstRow();
		return tenderSourceType.toString().trim();
	}


	private void validateLastMonthDC(DepositControl depositControl) {
		User createdByUser = (User)depositControl.getUserId().getEntity();
		String createdUserDiv = getUserDivision(createdByUser).trim();
			
		// Finds controls with status OPEN or BALANCING_IN_PROGRESS that carry an "SDO1"
		// characteristic equal to the creating user's division.
		Query<DepositControl> dcQuery = createQuery(" from DepositControl dc " +
					" where dc.depositControlStatus in (:depositControlStatus1, :depositControlStatus2) and" +
					" dc.id in  (select dcChar.id.depositControl.id from DepositControlCharacteristic dcChar " +
					" where dcChar.id.characteristicType=:divId "+
					" and dcChar.characteristicValue=:divValue ) ");
			 dcQuery.bindLookup("depositControlStatus1", DepositControlStatusLookup.constants.OPEN);
			 dcQuery.bindLookup("depositControlStatus2", DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
			 dcQuery.bindEntity("divId", new CharacteristicType_Id("SDO1").getEntity());
			 dcQuery.bindStringProperty("divValue", DepositControlCharacteristic.properties.adhocCharacteristicValue, createdUserDiv);
		 
		// Months are counted as year*12+month so comparisons work across year boundaries. With
		// system year Y and month 1, prevMonth is 12Y. A control created in month 12 of year Y-1
		// also scores 12Y and is flagged, while one from month 1 of year Y scores 12Y+1 and is
		// not.
		int prevMonth = getSystemDateTime().getYear() * 12 + getSystemDateTime().getMonth() - 1;
		List<DepositControl> dcList = dcQuery.list();
		if (notNull(dcList) && dcList.size()>0){
			for (DepositControl dc : dcList){
				// Each matching control adds its own error, so two stale online-cashiering
				// controls produce two identical messages.
				if (dc.getCreationDateTime().getYear() * 12 + dc.getCreationDateTime().getMonth()<=prevMonth && dc.getTenderSourceType().isOnlineCashiering())
					addError(MessageRepository.dcNotBalanced(createdUserDiv.trim()));
			}
		}
	}

	private List<FeatureConfigurationOptionData> getFCValues(String optionType){
		// Options are fetched for the given option type under the external system type with code
		// "HR", with null as the first argument.
		ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class,"HR");
		FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();             
		List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.
				getFeatureConfigurationOptions(null, optionType, extSysType);
		// An empty option list adds an error but the empty list is still returned, so the caller's
		// loop runs zero times.
		if(listFeatureConfigOptionData.isEmpty()) {
			ServerMessage message = MessageRepository.partPayDaysRequired();        
			addError(message);
		}
		return listFeatureConfigOptionData;
	}


}
