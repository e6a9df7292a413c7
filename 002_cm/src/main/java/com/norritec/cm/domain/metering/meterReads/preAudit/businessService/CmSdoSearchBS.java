/*
 * Answers an SDO search page by filling SDO_LIST rows into a new root element, and in some cases
 * GRP_CD_LIST rows too. Each SDO_LIST row holds a service point id, its premise's first address
 * line, and the id again. read picks one of three paths from the trimmed SP_ID and ADDRESS1 header
 * values. When both are blank it lists the ADMIN-type service points named by the current user's
 * SDO characteristics; otherwise it passes the id to getSdoListIdWise or the name to
 * getSdoListNameWise. Each helper creates its lists on the root element it is given, so read
 * passes its own rootElement and then returns it.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Business Service to get the SDO search details
 */

public class CmSdoSearchBS extends CmSdoSearchBS_Gen {
	/**
	 * Writes each matched service point id at info level on the blank-search and name paths.
	 */
	private static final Logger logger =
		      LoggerFactory.getLogger(CmSdoSearchBS.class);
	/**
	 * Every branch returns the same root element. On the blank-search and id paths it carries both
	 * lists; on the name path it carries only SDO_LIST.
	 */
	@Override
	/** This method is used to retrieve the SDO list based on the criteria provided
	 * by the User.
	 *
	 *  */
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement rootElement = new DataElement();
		// The id and the name are trimmed before the branch test below, so a header value made
		// only of spaces counts as blank.
		String sDOID= getInputHeader().get(STRUCTURE.HEADER.SP_ID).trim();
		String sdoValueUserChar= null;
		String spType="ADMIN";
		String sdoAdd=null;
		String sdoID=null;
		// The type is fixed to ADMIN. The blank-search and name paths bind it as a filter, but the
		// id path ignores it.
		ServicePointType_Id servicePointType_Id=new ServicePointType_Id(spType);
		String sDONAME=getInputHeader().get(STRUCTURE.HEADER.ADDRESS1).trim();
		User_Id user_Id=getActiveContextUser().getId();
		Set <UserCharacteristic> userChars= ((User)user_Id.getEntity()).getCharacteristics().asSet();
		Iterator<UserCharacteristic> usrItr=userChars.iterator();
	    // count is the number of SDO characteristics found. It decides whether a comma goes before
	    // the next value, and later whether the blank-search query runs at all.
	    int count=0;
	    StringBuilder userListStr=new StringBuilder();
		while(usrItr.hasNext()){
			UserCharacteristic usrChars=usrItr.next();
			CharacteristicType_Id characteristicType_Id=usrChars.fetchIdCharacteristicType().getId();
			// Only characteristics whose type id is SDO add an entry. Each foreign-key value
			// becomes one quoted item of an IN list, so values S1 and S2 give 'S1','S2'.
			if("SDO".equals(characteristicType_Id.getIdValue().trim())){
				sdoValueUserChar=usrChars.getCharacteristicValueForeignKey1().toString().trim();
			    if(count!=0){
			    	userListStr.append(",");	
			    	}
			    userListStr.append("'");
			    // quotes are doubled so the value stays inside its literal
			    userListStr.append(sdoValueUserChar.replace("'", "''"));
			    userListStr.append("'");
				
				count=count+1;
			}
		}
		// Blank-search path, taken only when neither an id nor a name was entered.
		if(sDOID.isEmpty() && sDONAME.isEmpty()){
		// The IN list is spliced into the query text, and it is empty when count is 0. Each result
		// row is an array in FROM order: service point, service point type, premise.
		Query<ServicePoint> spointID=createQuery("FROM ServicePoint sp, ServicePointType spointType,Premise prem  " +
				"WHERE sp.spType=spointType.id " +
				"AND spointType.id=:param1Val " +
				" and sp.id IN ("+userListStr.toString()+") and sp.premise=prem.id ");
		spointID.bindId("param1Val", servicePointType_Id);
		
	 
		DataElement sdoDetailsLineElement = null;
		DataElement grpCdLineElement = null;
		ItemList<DataElement> sdoDetails=null;
		ItemList<DataElement> grpCdList=null;
		// Both lists are created before any query runs, so the response carries them even when no
		// rows match; GRP_CD_LIST stays empty on this path.
		sdoDetails= rootElement.newList(STRUCTURE.list_SDO_LIST.name);
		grpCdList=rootElement.newList(STRUCTURE.list_GRP_CD_LIST.name);
		// The && short-circuits, so when count is 0 list() is never called and the query with an
		// empty IN clause is never run.
		if(count!=0 && spointID.list().size()>0 ){
			List servicePointList = spointID.list();
			for(int i=0;i<servicePointList.size();i++){
				if( !isNull(servicePointList.get(i))){
					 // Index 0 is the service point and index 2 the premise; the type row at index
					 // 1 is not needed.
					 Object sPointobj[] = (Object[])servicePointList.get(i);
					 ServicePoint servicePoint=(ServicePoint)sPointobj[0];
					 Premise premise = (Premise) sPointobj[2];
					 sdoID=(String)servicePoint.getId().getIdValue();
					 logger.info("value of the SP ID: "+servicePoint.getId().getIdValue());
					 sdoAdd=premise.getAddress1().toString();
					 sdoDetailsLineElement = sdoDetails.newDataElement();
					 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_ID,sdoID);
					 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.ADDRESS1,sdoAdd);
					 // SP_IDB repeats the same id in the row, as the id-wise and name-wise paths
					 // also do.
					 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_IDB,sdoID);
				}
			}
			return rootElement;
		}
		else return rootElement;
		}
		else {
			// An id takes precedence: when both an id and a name are entered, the name is ignored.
			if(!sDOID.isEmpty()){
				// The entered id is passed twice, both as the id to look up and as userCharSDO.
				getSdoListIdWise(servicePointType_Id,sDOID,rootElement,sDOID);
				return rootElement;
			}
			else{
				getSdoListNameWise(servicePointType_Id,sDONAME,rootElement,sDOID);
				return rootElement;
			}
		}
		
	   
	}
	/**
	 * Adds the distinct CmBinderDetail group codes for the given SDO id to GRP_CD_LIST. It then
	 * adds exactly one SDO_LIST row when the service point exists, built from the service point
	 * and its premise, without the type filter.
	 */
	public void getSdoListIdWise(ServicePointType_Id spType_Id,String sDOID,DataElement rootElement,String userCharSDO){
		ServicePoint_Id servicePoint_Id=null;
		 String sdoID=null;
		  userCharSDO.concat("%");
			 String server=null;
			 String folder=null;
			 String groupCd=null;
				// The id is built straight from the entered text; whether such a service point
				// exists is only learned from getEntity below.
				servicePoint_Id=new ServicePoint_Id(sDOID);
			 
			 DataElement sdoDetailsLineElement = null;
			 
				ItemList<DataElement> sdoDetails= rootElement.newList(STRUCTURE.list_SDO_LIST.name);
				DataElement grpCdLineElement = null;
				ItemList<DataElement> grpCdList=rootElement.newList(STRUCTURE.list_GRP_CD_LIST.name);	
				// Matches binder detail rows on sdoID. selectDistinct with a single addResult
				// makes each result one distinct groupCd value, which is why the cast to String
				// below works.
				Query<QueryResultRow> grpCd=createQuery("from CmBinderDetail cbd where cbd.sdoID=:sdoID");
				grpCd.bindId("sdoID", servicePoint_Id);
				grpCd.selectDistinct(true);
				grpCd.addResult("distinctGrpCd", "cbd.groupCd");
				if(grpCd.list().size()>0){
					List groupCdList = grpCd.list();
					for(int j=0;j<groupCdList.size();j++){
						if( !isNull(groupCdList.get(j))){
							 groupCd=(String) groupCdList.get(j);
							 grpCdLineElement = grpCdList.newDataElement();
							 grpCdLineElement.put(STRUCTURE.list_GRP_CD_LIST.GRP_CD,groupCd);
						}
					}	 
					 
				}
				// Group codes are added before this lookup, so an unknown id returns an empty
				// SDO_LIST alongside whatever GRP_CD_LIST rows were found.
				ServicePoint servicePoint=servicePoint_Id.getEntity();
				if(servicePoint==null){
					return;
				}
				Premise premise = servicePoint .getPremise();
				String sdoAdd=premise.getAddress1().toString();
				sdoDetailsLineElement = sdoDetails.newDataElement();
				 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_ID,sDOID);
				 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.ADDRESS1,sdoAdd);
				 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_IDB,sDOID);
				}
	/**
	 * Lists the ADMIN-type service points whose premise address1 equals the given name exactly,
	 * adding one SDO_LIST row per match. Unlike the blank search, results are not limited to the
	 * current user's SDO characteristics, and no GRP_CD_LIST is created here.
	 */
	public void getSdoListNameWise(ServicePointType_Id spType_Id,String sDOName,DataElement rootElement,String userCharSDO){
		 String sdoID=null;
			Query<ServicePoint> spointID=createQuery("FROM ServicePoint sp, ServicePointType spointType,Premise prem  " +
					"WHERE sp.spType=spointType.id " +
					"AND spointType.id=:param1Val " +
					" and prem.address1=:SDOName " +
					"and sp.premise=prem.id ");
			// The name is bound as a string value of the address1 property, with no wildcard, so
			// only an exact match of the whole address line is found.
			spointID.bindStringProperty("SDOName", Premise.properties.address1, sDOName);
			spointID.bindId("param1Val", spType_Id);
			DataElement sdoDetailsLineElement = null;
			ItemList<DataElement> sdoDetails=null;
			sdoDetails= rootElement.newList(STRUCTURE.list_SDO_LIST.name);
			// Rows have the same array layout as in the blank search: service point at index 0 and
			// premise at index 2.
			if(spointID.list().size()>0  ){
				List servicePointList = spointID.list();
				for(int i=0;i<servicePointList.size();i++){
					if( !isNull(servicePointList.get(i))){
						 Object sPointobj[] = (Object[])servicePointList.get(i);
						 ServicePoint servicePoint=(ServicePoint)sPointobj[0];
						 Premise premise = (Premise) sPointobj[2];
						 sdoID=(String)servicePoint.getId().getIdValue();
						 logger.info("value of the SP ID: "+servicePoint.getId().getIdValue());
						 String sdoAdd=premise.getAddress1().toString();
						 sdoDetailsLineElement = sdoDetails.newDataElement();
						 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_ID,sdoID);
						 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.ADDRESS1,sdoAdd);
						 sdoDetailsLineElement.put(STRUCTURE.list_SDO_LIST.SP_IDB,sdoID);
					}
				}	 
			}
	}

	
}
