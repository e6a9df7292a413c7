/*
 * Extends device test maintenance so that, before a change, edits to a test's components and
 * results are rejected unless the test is in ERROR or IN_PROGRESS status. The check walks the
 * DV_TEST_COMP list and then, for each component, its DV_TEST_RES list, adding an error for each
 * offending row. After a change, the element and its status are logged and printed. Every other
 * hook passes straight to the generated base class, which supplies the field and list constants.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.DeviceTestStatusLookup;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTestComponent_DTO;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmDevTestMaintExt extends CmDevTestMaintExt_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmDevTestMaintExt.class);
	@Override
	public void aboutToChange(DataElement element){

		logger.info("Inside Device Test  Maintainance Ext");
		// The status read from this primary row decides whether the component and result lists are
		// inspected at all.
		DeviceTest_DTO dv_Dto = (DeviceTest_DTO)element.getPrimaryRow();

		logger.info("Test Device Meter Info"+dv_Dto.fetchMeter());

		logger.info("Test Device Tem Info:"+dv_Dto.fetchItem());

		logger.info("Device Test Status:"+dv_Dto.getDeviceTestStatus());


		// Unless the test is in error or in progress, its components and results may not be changed
		if (!( dv_Dto.getDeviceTestStatus().equals(DeviceTestStatusLookup.constants.ERROR)) && 
				!(dv_Dto.getDeviceTestStatus().equals(DeviceTestStatusLookup.constants.IN_PROGRESS)
						)){
			// "DV_TEST_COMP" is the same list name that the generated base declares as
			// list_DV_TEST_COMP.name.
			ItemList<DataElement> compList = element.getList(new ServiceListConstant("DV_TEST_COMP"));
					
			// Get Test Component 
			for( DataElement de: compList ) {
				// A component with action flag "D" or "C" adds the error, and rows with any other
				// flag pass. The component's own result list is read either way.
				if ( de.getActionFlag().equals("D") || de.getActionFlag().equals("C")) {
					addError(MessageRepository.devTstResChangeNotAllowed());
				} 
				DeviceTestComponent_DTO dvTest_comp = (DeviceTestComponent_DTO)de.getPrimaryRow();
				
				// Get the component's result list ("DV_TEST_RES") and reject any result with Action Flag "C"
				ItemList<DataElement> dvTestResultList = de.getList(new ServiceListConstant("DV_TEST_RES"));
				
				// Results are checked only for flag "C", whereas components are rejected for both
				// "D" and "C". This means results are tested against a narrower set of flags.
				for (DataElement dvRes : dvTestResultList) {
					if ( dvRes.getActionFlag().equals("C") ) {
						addError(MessageRepository.devTstResChangeNotAllowed());						
					}
				}								
				
			}
			
		}
		
		// The base hook runs after the checks in every status, including when errors have been
		// added.
		super.aboutToChange(element);
	}

	/**
	 * This override and every one after it, except afterChange, simply delegates to the base class
	 * and adds no behaviour.
	 */
	@Override
	public void aboutToDelete(DataElement element){
		super.aboutToDelete(element);
	}

	@Override
	public void aboutToDeleteElement(String elementName, DataElement element, EntityId oldKey){
		super.aboutToDeleteElement(elementName, element, oldKey);
	}

	@Override
	public void afterAdd(DataElement element){
		super.afterAdd(element);
	}

	@Override
	public void afterAddElement(String elementName, DataElement element, BusinessEntity newItem){
		super.afterAddElement(elementName, element, newItem);
	}

	@Override
	public void afterChange(DataElement element){
		
		logger.info ("device test" + element);
		// Reads the status again after the change, and writes it to standard output rather than to
		// the logger.
		DeviceTest_DTO dv_dto = (DeviceTest_DTO) element.getPrimaryRow();
		System.out.println(dv_dto.getDeviceTestStatus());
		System.out.println("");
		
		super.afterChange(element);
	}

	@Override
	public void afterChangeElement(String elementName, DataElement element, BusinessEntity newItem){
		super.afterChangeElement(elementName, element, newItem);
	}

	@Override
	public void afterCopy(PageHeader existingHeader, PageHeader copiedHeader){
		super.afterCopy(existingHeader, copiedHeader);
	}

	@Override
	public void afterPopulateElement(String elementName, DataElement oldElement, BusinessEntity entity){
		super.afterPopulateElement(elementName, oldElement, entity);
	}

	@Override
	public void afterPopulateList(String elementName, ItemList elementList, SimpleEntityList entityList, BusinessEntity entity){
		super.afterPopulateList(elementName, elementList, entityList, entity);
	}

	@Override
	public void afterRead(DataElement oldElement){
		super.afterRead(oldElement);
	}

	@Override
	public void afterSaveList(String listName, ItemList list, SimpleEntityList originalEntities, BusinessEntity entity){
		super.afterSaveList(listName, list, originalEntities, entity);
	}

	@Override
	public DataElement defaultForAdd(DataElement addElement){
		return super.defaultForAdd(addElement);
	}

	@Override
	public void processDefault(String elementName, DataElement element){
		super.processDefault(elementName, element);
	}



}
