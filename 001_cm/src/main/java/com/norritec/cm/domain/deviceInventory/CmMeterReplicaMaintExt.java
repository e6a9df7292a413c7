/*
 * Validates edits to a meter configuration through maintenance hooks. Before a change it rejects
 * configurations whose type id is SIMPLE, and after a change it checks the entered stock location
 * against the parent stock locations stored as PSTK_LOC characteristics on the current user. When
 * that list holds one of the codes MVVNL, PVVNL, DVVNL or PUVNL, the location passes if its DISCOM
 * characteristic equals that code; otherwise the location must appear in the list itself. Failures
 * are reported through addError, and both validating hooks still call their superclass method
 * afterwards, while the remaining hooks only delegate.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_DTO;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocationCharacteristic;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmMeterReplicaMaintExt extends CmMeterReplicaMaintExt_Gen {
	/**
    * Checks that the stock location entered in the meter replicator is one of
    * the parent stock locations of the current user.
    */
	
	public static Logger logger = LoggerFactory.getLogger(CmMeterReplicaMaintExt.class);

	/**
	 * Reads the configuration entity from the primary row's DTO and compares its type id after
	 * trimming and ignoring case, so " simple " or "Simple" is rejected as well; the error is
	 * added before super.aboutToChange runs, not in place of it.
	 */
	public void aboutToChange(DataElement dataElement)
	  {
		
	    MeterConfiguration_DTO meter_dto = (MeterConfiguration_DTO)dataElement.getPrimaryRow();
	    MeterConfiguration meterconfig_type = meter_dto.getEntity();

	    logger.info(meterconfig_type.getMeterConfigurationType().getId().getIdValue());
	    if(meterconfig_type.getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("SIMPLE"))
	      addError(MessageRepository.InvalidMtrConfig());
	    super.aboutToChange(dataElement);
	  }

	  /**
	   * From here to processDefault each hook only calls its superclass method; logic added to any
	   * of them should keep that call so the inherited handling still runs.
	   */
	  public void aboutToDelete(DataElement dataElement)
	  {
	    super.aboutToDelete(dataElement);
	  }

	  public void aboutToDeleteElement(String elementName, DataElement dataElement, EntityId element)
	  {
	    super.aboutToDeleteElement(elementName, dataElement, element);
	  }

	  public void afterAdd(DataElement dataElement)
	  {
	    super.afterAdd(dataElement);
	  }

	  public void afterAddElement(String elementName, DataElement dataElement, BusinessEntity element)
	  {
	    super.afterAddElement(elementName, dataElement, element);
	  }

	  public void afterChange(DataElement dataElement)
	  {
	      
		  logger.info("Meter Replicator -- StockLocation Validation");
		  
		   // The code is trimmed only when building the StockLocation_Id used by the DISCOM check;
		   // the direct list comparison below uses the value as read.
		   String stockLoc = (String)dataElement.get("STK_LOC_CD");
		   StockLocation_Id stkLocId = new StockLocation_Id(stockLoc.trim());

		   // Parent stock locations of the current user
		   ArrayList<String> userParentStkLocList = new ArrayList<String>();
		   userParentStkLocList = getUserParentStockLoc();
		
		   logger.info(userParentStkLocList);
		   logger.info(getActiveContextUser()+"'s  Parent Location:"+ userParentStkLocList);
	 	
		   // A user with no PSTK_LOC characteristic gets a single error naming their user id, and
		   // the location itself is not checked.
		   if(userParentStkLocList.isEmpty())
		   {
			   logger.info(getActiveContextUser().getId().getIdValue()+" ParentStock Location not exist in user Characteristics");
			   addError(MessageRepository.userParentStkLocNotExist(getActiveContextUser().getId().getIdValue()));
		   }
		   else
		   {
	     
		  
	    
		   boolean isValidStkLoc = false;

		   // Any of these four codes in the user's list switches to the characteristic check, and
		   // the location is then not looked up in the list at all; e.g. with list [MVVNL, A],
		   // location A is accepted only if A carries DISCOM=MVVNL.
		   if(userParentStkLocList.contains("MVVNL") || userParentStkLocList.contains("PVVNL") || userParentStkLocList.contains("DVVNL") || userParentStkLocList.contains("PUVNL"))
		   {
			   isValidStkLoc = isUserHavingSuperParentStkLoc(userParentStkLocList,stkLocId);
		   }
		   else
		   {
	   	    	Iterator<String> i = userParentStkLocList.iterator();
		   
	   	    	// Exact, case-sensitive match: list [A, B] accepts B but rejects b; the loop keeps
	   	    	// going after a match, which does not change the result.
	   	    	while(i.hasNext())
	   	    	{
	   	    		String userPLoc = i.next();
					   	
	   	    		if(userPLoc.equals(stockLoc))
		   		{
		   			isValidStkLoc = true;
		   		}
		   	}

	        
	    }
	   
	    // Reached only when the list was non-empty, so a user gets at most one of the two errors.
	    if(isValidStkLoc == false)
	    {
	    	logger.info(getActiveContextUser().getId().getIdValue()+"Unable to access:"+ stockLoc);
			addError(MessageRepository.invStkLocSearch(getActiveContextUser().getId().getIdValue(), stockLoc));
	    }
		   }

		
	    super.afterChange(dataElement);
	  }

	  public void afterChangeElement(String elementName, DataElement dataElement, BusinessEntity element)
	  {
	    super.afterChangeElement(elementName, dataElement, element);
	  }

	  public void afterCopy(PageHeader source, PageHeader target)
	  {
	    super.afterCopy(source, target);
	  }

	  public void afterPopulateElement(String elementName, DataElement dataElement, BusinessEntity element)
	  {
	    super.afterPopulateElement(elementName, dataElement, element);
	  }

	  public void afterPopulateList(String collectionName, ItemList itemList, SimpleEntityList simpleEntityList, BusinessEntity primary)
	  {
	    super.afterPopulateList(collectionName, itemList, simpleEntityList, primary);
	  }

	  public void afterRead(DataElement dataElement)
	  {
	    super.afterRead(dataElement);
	  }

	  public void afterSaveList(String collectionName, ItemList itemList, SimpleEntityList simpleEntityList, BusinessEntity primary)
	  {
	    super.afterSaveList(collectionName, itemList, simpleEntityList, primary);
	  }

	  public DataElement defaultForAdd(DataElement dataElement)
	  {
	    return super.defaultForAdd(dataElement);
	  }

	  public void processDefault(String elementName, DataElement dataElement)
	  {
	    super.processDefault(elementName, dataElement);
	  }
	  
	// Checks whether the stock location's DISCOM characteristic matches the user's super parent stock location
	  private boolean isUserHavingSuperParentStkLoc(ArrayList<String> userParentStkLocList, StockLocation_Id sLocId)
	  {	
		  boolean isSuperStockLoc= false;	
		    logger.info("user Paremntlocation have Super ParentLaocation");
		 	    System.out.println("");
		   
		    String discom = "";
		   
		    // The checks run in a fixed order and each match overwrites discom, so when several
		    // codes are present the last one wins: PUVNL over DVVNL over MVVNL over PVVNL, e.g.
		    // [PVVNL, DVVNL] gives DVVNL.
		    if(userParentStkLocList.contains("PVVNL"))
		    	discom="PVVNL";
		    if(userParentStkLocList.contains("MVVNL"))
		    	discom="MVVNL";
		    if(userParentStkLocList.contains("DVVNL"))
		    	discom="DVVNL";
		    if(userParentStkLocList.contains("PUVNL"))
		    	discom="PUVNL";
		       
		    
		    // If getEntity returns null the method returns false, which afterChange reports as an
		    // access error.
		    StockLocation stkLoc=sLocId.getEntity();
		    if(stkLoc==null)
		    	return false;
		    for(Iterator i=stkLoc.getCharacteristics().iterator(); i.hasNext();)
		    {      
		    	StockLocationCharacteristic stkLocChar = (StockLocationCharacteristic) i.next();
		    	
		    	// Both the characteristic type and value are trimmed and compared
		    	// case-sensitively; any one matching DISCOM characteristic makes the result true,
		    	// whatever the others hold.
		    	if(stkLocChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DISCOM") && stkLocChar.getCharacteristicValue().trim().equals(discom))
		    	{
		    		
		    		isSuperStockLoc = true;
		    	}
		    }
	    	    	
	    	  return isSuperStockLoc;
	  }
	  
	
		/**
		 * Builds a new list on each call from every characteristic of the active user whose
		 * trimmed type is PSTK_LOC, taking its first foreign-key value; duplicates are kept and
		 * the order follows the iteration of the characteristic set.
		 */
		public ArrayList<String> getUserParentStockLoc()
		{ 
			 
			    ArrayList<String> locList = new ArrayList<String>();
			    locList.clear();
			  
			    String userParentLoc = null;
			    Iterator charIter = getActiveContextUser().getCharacteristics().asSet().iterator();
			    while(charIter.hasNext())
			    {
			      UserCharacteristic userChar = (UserCharacteristic)charIter.next();
			      if(userChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("PSTK_LOC"))
			      {
			        userParentLoc = userChar.getCharacteristicValueForeignKey1();
			        locList.add(userParentLoc);	
			       }
			    }
			    return locList;
			    }
 
	  

}
