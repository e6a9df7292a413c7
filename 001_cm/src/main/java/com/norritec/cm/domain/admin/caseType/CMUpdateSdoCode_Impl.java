/*
 * Records an old-versus-new change row in Sdochangestg for the account of a to-do case when the
 * case enters a status. setCase stores the case, and invoke then works in three passes. First it
 * reads the SS, FDR, DT and POLE NO geographic values of the service points at the account's
 * mailing premise. Next it reads the old and new values from the case's characteristics, looking
 * up a division for each service point id it finds. Last, it inserts one row that pairs the old
 * and new values. The passes share their results through instance fields, and the insert runs only
 * when DIVCHAGE is "Y" or the case type matches getCaseType().
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.sdochangestg.Sdochangestg_DTO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMUpdateSdoCode_Impl extends CMUpdateSdoCode_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase; invoke dereferences it at once, so setCase must run first.
	 */
	ToDoCase toDoCase;
	/**
	 * New and old values taken from the case characteristics; each stays null if its
	 * characteristic is absent.
	 */
	String oldSDO = null;
	String newSDO = null;
	String oldDIV = null;
	String newDIV = null;
	String bookNo = null;
	String substNew = null;
	String feedcN = null;
	String dtcNew = null;
	String polecNew = null;

	/**
	 * Characteristic type codes; invoke compares them against the trimmed type id of each case
	 * characteristic.
	 */
	String oldSdoCharName = "OLDSDO";
	String newSdoCharName = "NEWSDO";
	String bookNoCharName = "BOOKNO";
	String substNewCharName = "SUBSTNEW";
	String feederCnCharName = "FEEDERCN";
	String dtcNewCharName = "DTCNEW";
	String poleNewCharName = "POLENEW";
	String oldTownCharName = "OLDTOWN";
	String newTownCharName = "NEWTOWN";
	
	/**
	 * Old-side values: the first four come from premise geographic locations, the town values from
	 * case characteristics.
	 */
	String substVal = null;
	String federVal = null;
	String dtVal = null;
	String polnoVal = null;
	String townNew = null;
	String townOld = null;


	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		
		Account_Id account_Id = toDoCase.getAccountId();
		// Loads the case entity again through its id; later steps read its characteristics and
		// status from this entity.
		ToDoCase toDoCase_ID = toDoCase.getId().getEntity();
		Account_DTO val_Account = account_Id.getEntity().getDTO();
		Premise_Id premise_Id = val_Account.getMailingPremiseId();
		AccessGroup_Id accessGroup_Id=val_Account.getAccessGroupId();
		// The account's access group id is written out as the old book number.
		String oldBookNo=accessGroup_Id.getIdValue();
		 //creating the premise id value and object
	    Premise premisegeo = premise_Id.getEntity();
	    
	    //creating a query for the service point 
	    Query<ServicePoint> spointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
	    // Selects every service point whose premise is the account's mailing premise.
	    spointQuery.bindEntity("prem", premisegeo);
	    
	    //attaching that query to a list of servicepoint	
	    List<ServicePoint> spointList = spointQuery.list(); 
	    
	    // With no service points the loop is skipped and the SS, FDR, DT and POLE NO fields keep
	    // their current values.
	    if(spointList.size()>0)
	    {
	    	Iterator<ServicePoint> itrSP = (Iterator<ServicePoint>)spointList.iterator();
	    	//looping through the list containing all the service point 
	    	while(itrSP.hasNext())
	    	{
	    		ServicePoint servicepointN = itrSP.next();
	    		ServicePoint_Id servicePointId = servicepointN.getId();
	    		//fetching the servicepointid value and creating entity of ServicePoint table 
	    		ServicePoint spGeoVal = servicePointId.getEntity();
	    		
	    		//putting the values of the geographic locations in a set
	    		Set spGeoset = spGeoVal.getGeographicLocations().asSet();
	    		
	    		Iterator<ServicePointGeographicLocation> itrSGL = spGeoset.iterator();
	    		while(itrSGL.hasNext())
	    			
	    		{
	    			ServicePointGeographicLocation servicePointGeographicLocation = itrSGL.next();
	    			
	    			ServicePointGeographicLocation_Id servicePointGeographicLocation_Id = servicePointGeographicLocation.getId();
	    				    			
	    			
	    			// The geographic type id is trimmed so that padded codes still match the
	    			// literals below.
	    			String spGeoType = ((servicePointGeographicLocation_Id.getGeographicTypeId()).getIdValue()).trim();
	    			
	    			
	    			String spGeographicVal = servicePointGeographicLocation.getGeographicValue();
	    			// Each type overwrites its field, so with several service points or locations
	    			// of one type, the last one iterated wins.
	    			if(spGeoType.equals("SS")){
	    				substVal=spGeographicVal;
	    			}
	    			else {
	    				if(spGeoType.equals("FDR")){
	    					federVal=spGeographicVal;
	    				}
	    			}

	    			if(spGeoType.equals("DT")){
	    				dtVal=spGeographicVal;
	    			}

	    			if(spGeoType.equals("POLE NO")){
	    				polnoVal=spGeographicVal;
	    			}
	    			
	    		}
	    	}
	    }
	    
		

		Set toDOCaseCharSet = toDoCase_ID.getCharacteristics().asSet();
		Iterator caseIterator = toDOCaseCharSet.iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();
			// The trimmed type code picks which field this characteristic fills, with an exact,
			// case-sensitive match.
			String caseChar = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseChar.equals(oldSdoCharName)) {
				// The OLDSDO foreign key is used directly as a service point id.
				String oldSdoValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				oldSDO = oldSdoValue;
				
				
				ServicePoint_Id oldServicePointId = new ServicePoint_Id(oldSDO);
				 // The division parameter, trimmed, names the characteristic type that is read
				 // from the old service point.
				 CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(this.getDivision().trim());	
				   
				    Query<ServicePointCharacteristic> spcQuery = createQuery("from ServicePointCharacteristic spc where spc.id.servicePoint=:spid and spc.id.characteristicType=:ctype");     
				    spcQuery.bindId("spid",oldServicePointId);
				    spcQuery.bindId("ctype",characteristicTypeId);
				    List<ServicePointCharacteristic> spList = spcQuery.list();
				    // If several rows match, oldDIV keeps the last one's value; if none match, it
				    // is left unchanged.
				    for(ServicePointCharacteristic servicePointChar:spList) {
				    	
				    	oldDIV= servicePointChar.getCharacteristicValueForeignKey1();
					
				    	
				    }
				    
				
				
			}
			
			
			if(caseChar.equals(newSdoCharName)) {
				
				// Handled the same way as OLDSDO, but on the new service point, filling newDIV.
				String newSdoValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				newSDO = newSdoValue;
				
				

				ServicePoint_Id newServicePointId = new ServicePoint_Id(newSDO);
				 CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(this.getDivision().trim());	
				   
				    Query<ServicePointCharacteristic> newSpcQuery = createQuery("from ServicePointCharacteristic spc where spc.id.servicePoint=:spid and spc.id.characteristicType=:ctype");     
				    newSpcQuery.bindId("spid",newServicePointId);
				    newSpcQuery.bindId("ctype",characteristicTypeId);
				    List<ServicePointCharacteristic> newSpList = newSpcQuery.list();
				    for(ServicePointCharacteristic newServicePointChar:newSpList) {
				    	
				    	newDIV= newServicePointChar.getCharacteristicValueForeignKey1();
					
				    }
				
				
			}
			
			if(caseChar.equals(bookNoCharName)) {
				
				// These fields take the ad hoc value of the characteristic, not its foreign key or
				// coded value.
				String bookNoValue = caseCharacteristic.getAdhocCharacteristicValue();
				bookNo = bookNoValue;
	    	
			}
			
			if(caseChar.equals(substNewCharName)) {
				String substNewValue = caseCharacteristic.getAdhocCharacteristicValue();
				substNew = substNewValue;
	    	
			}
			
			if(caseChar.equals(feederCnCharName)) {
				String feederCnValue = caseCharacteristic.getAdhocCharacteristicValue();
				feedcN = feederCnValue;
	    	
			}
			
			if(caseChar.equals(dtcNewCharName)) {
				String dtcNewValue = caseCharacteristic.getAdhocCharacteristicValue();
				dtcNew = dtcNewValue;
	    	
			}
			
			
			if(caseChar.equals(poleNewCharName)) {
				String poleNewValue = caseCharacteristic.getAdhocCharacteristicValue();
				polecNew = poleNewValue;
	    	
			}
			
			if(caseChar.equals(oldTownCharName)) {
				// The town values use the coded characteristic value, trimmed.
				String oldTownValue = caseCharacteristic.getCharacteristicValue().trim();
				townOld = oldTownValue;
			}
			
			if(caseChar.equals(newTownCharName)){
				String newTownValue = caseCharacteristic.getCharacteristicValue().trim();
				townNew = newTownValue;
			}
			
			
		}

		
		String caseCharvalue = null;
		String caseTypeID = toDoCase.getId().getEntity().getCaseStatus().fetchIdCaseType().getId()
				.getIdValue();
		ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase_ID.getCharacteristics();
		for (CaseCharacteristic caseCharateristic : toDoCaseCharacteristics) {
			// The code is matched ignoring case; if DIVCHAGE appears more than once, the last
			// value is used.
			if (caseCharateristic.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("DIVCHAGE"))
				caseCharvalue = caseCharateristic.getCharacteristicValue();

		} // end of for

		// Example: DIVCHAGE "Y" inserts for any case type, while "y" or a missing value inserts
		// only when the trimmed case type id equals the trimmed getCaseType().
		if ((notNull(caseCharvalue) && caseCharvalue.equals("Y") )     
				|| caseTypeID.trim().equals(this.getCaseType().trim())) {      

			Query query = createQuery("from Sdochangestg sdo where sdo.accountId=:sdaccountid");
			query.bindId("sdaccountid", (StringId) account_Id);

			
			// Each qualifying call builds a new DTO, so each call adds one new row.
			Sdochangestg_DTO sdochangereq_DTO = new Sdochangestg_DTO();



			try {
				// No key is given: newEntity() makes the row's key.
				sdochangereq_DTO.setAccountId(account_Id.getIdValue());

				sdochangereq_DTO.setSdonew(newSDO);
				sdochangereq_DTO.setSdoold(oldSDO);
				sdochangereq_DTO.setDivnew(newDIV);
				sdochangereq_DTO.setDivold(oldDIV);
				sdochangereq_DTO.setPremiseId(premise_Id.getIdValue());    
				// Every new row starts with the flag set to "N".
				sdochangereq_DTO.setActstflg("N");
				sdochangereq_DTO.setBookno(bookNo);
				sdochangereq_DTO.setBooknoold(oldBookNo);
				sdochangereq_DTO.setSubstnew(substNew);
				sdochangereq_DTO.setSubstold(substVal);
				
				sdochangereq_DTO.setFeedercnew(feedcN);
				sdochangereq_DTO.setFeedercold(federVal);
				
				sdochangereq_DTO.setDtcnew(dtcNew);
				sdochangereq_DTO.setDtcold(dtVal);
				
				sdochangereq_DTO.setPolecnew(polecNew);
				sdochangereq_DTO.setPolecold(polnoVal);
				
				sdochangereq_DTO.setTownold(townOld);
				sdochangereq_DTO.setTownnew(townNew);
				}
			catch (NumberFormatException e) {
				System.out.println("This is not a number");
				System.out.println(e.getMessage());
			}
			



			// inserting into table
			try {
				// Errors from the insert are printed and swallowed, so the status change carries
				// on.
				sdochangereq_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}// if

	}
}
