/*
 * Implements the type checks declared by IndustryTypeLookup on top of AbstractComponentLookup.
 * Each check takes the component's current value from getLookup() and compares it with one field
 * of the shared IndustryTypeLookup.constants object. Those fields start as null and are set only
 * when Constants.initialize() runs, which fetches each instance from LookupHelper by its padded
 * code. initialize() must therefore run before any check can match. fieldName() gives the base
 * class a fixed, blank-padded name.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The class does not declare that it implements IndustryTypeLookup; it only supplies methods with
 * the same signatures.
 */
public class IndustryTypeLookup_Gen extends AbstractComponentLookup<IndustryTypeLookup>{	
	@Override
	public String fieldName() {	
		// The trailing blanks are part of the returned string, much as codes such as "IN6 " end in
		// a blank to fill four characters, so trimming either gives a different value.
		return "INDT_OPT_TYP_FLG              " ;	
	}
	/**
	 * Each check calls equals on the current value, so a null from getLookup() throws
	 * NullPointerException instead of returning false.
	 */
	public boolean isSmallChakktiOilMill(){
		return getLookup().equals(IndustryTypeLookup.constants.SMALL_CHAKKTI_OIL_MILL);
	}
	public boolean isMobileTower(){
		return getLookup().equals(IndustryTypeLookup.constants.MOBILE_TOWER);
	}
	public boolean isShowroom(){
		return getLookup().equals(IndustryTypeLookup.constants.SHOWROOM);
	}
	public boolean isShoppingMall(){
		return getLookup().equals(IndustryTypeLookup.constants.SHOPPING_MALL);
	}
	public boolean isHealthAndFitnessGym(){
		return getLookup().equals(IndustryTypeLookup.constants.HEALTH_AND_FITNESS_GYM);
	}
	public boolean isLeatherIndustryTannery(){
		return getLookup().equals(IndustryTypeLookup.constants.LEATHER_INDUSTRY_TANNERY);
	}
	public boolean isHotelAndRestaurant(){
		return getLookup().equals(IndustryTypeLookup.constants.HOTEL_AND_RESTAURANT);
	}
	public boolean isFlourMill(){
		return getLookup().equals(IndustryTypeLookup.constants.FLOUR_MILL);
	}
	/**
	 * The comparison is exact and does not group related types: a value equal to FLOUR_MILL ("IN6
	 * ") returns false here, and MILL ("IN4 ") returns false from isFlourMill().
	 */
	public boolean isMill(){
		return getLookup().equals(IndustryTypeLookup.constants.MILL);
	}
	public boolean isPvtClinicHospitalAndDiagnosticCentre(){
		return getLookup().equals(IndustryTypeLookup.constants.PVT_CLINIC_HOSPITAL_AND_DIAGNOSTIC_CENTRE);
	}
	public boolean isChemicalAndFertilizerFactory(){
		return getLookup().equals(IndustryTypeLookup.constants.CHEMICAL_AND_FERTILIZER_FACTORY);
	}
	public boolean isFoodAndBeverages(){
		return getLookup().equals(IndustryTypeLookup.constants.FOOD_AND_BEVERAGES);
	}
	public boolean isStoneIndustryCrusher(){
		return getLookup().equals(IndustryTypeLookup.constants.STONE_INDUSTRY_CRUSHER);
	}
	public boolean isGasPlant(){
		return getLookup().equals(IndustryTypeLookup.constants.GAS_PLANT);
	}
	public boolean isPublicUtilities(){
		return getLookup().equals(IndustryTypeLookup.constants.PUBLIC_UTILITIES);
	}
	public boolean isWaterPumpNagarPalikaPumpTanki(){
		return getLookup().equals(IndustryTypeLookup.constants.WATER_PUMP_NAGAR_PALIKA_PUMP_TANKI);
	}
	public boolean isPetrolPumpAndTollPlaza(){
		return getLookup().equals(IndustryTypeLookup.constants.PETROL_PUMP_AND_TOLL_PLAZA);
	}
	public boolean isPower(){
		return getLookup().equals(IndustryTypeLookup.constants.POWER);
	}
	public boolean isSmallScaleIndustriesAndFactory(){
		return getLookup().equals(IndustryTypeLookup.constants.SMALL_SCALE_INDUSTRIES_AND_FACTORY);
	}
	public boolean isSchoolAndCollage(){
		return getLookup().equals(IndustryTypeLookup.constants.SCHOOL_AND_COLLAGE);
	}
	public boolean isResidencyApartmentHouseHome(){
		return getLookup().equals(IndustryTypeLookup.constants.RESIDENCY_APARTMENT_HOUSE_HOME);
	}
	public boolean isGovtTransportRelated(){
		return getLookup().equals(IndustryTypeLookup.constants.GOVT_TRANSPORT_RELATED);
	}
	public boolean isITIndustryAndCallCentre(){
		return getLookup().equals(IndustryTypeLookup.constants.I_T_INDUSTRY_AND_CALL_CENTRE);
	}
	public boolean isIceAndColdStorage(){
		return getLookup().equals(IndustryTypeLookup.constants.ICE_AND_COLD_STORAGE);
	}
	public boolean isCementAndCeramicFactory(){
		return getLookup().equals(IndustryTypeLookup.constants.CEMENT_AND_CERAMIC_FACTORY);
	}
	public boolean isPlasticIndustry(){
		return getLookup().equals(IndustryTypeLookup.constants.PLASTIC_INDUSTRY);
	}
	/**
	 * Every check pairs with a field and an initialize() assignment in Constants and with a method
	 * declared in the interface.
	 */
	public boolean isFurnanceRpllingMill(){
		return getLookup().equals(IndustryTypeLookup.constants.FURNANCE_RPLLING_MILL);
	}
}
