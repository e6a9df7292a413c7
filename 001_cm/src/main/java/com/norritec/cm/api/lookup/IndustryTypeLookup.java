package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Typed lookup for industry types. Each is-method below tests this instance against one field of
 * the shared constants object.
 */
public interface IndustryTypeLookup extends Lookup {
	/**
	 * Holds one lookup instance per industry type. The fields are not final and start out null.
	 * They are filled only when initialize() runs, so anything that reads them before that call
	 * gets null.
	 */
	public static class Constants {
		/**
		 * Fields are declared in neither code order nor assignment order. A new type needs a field
		 * here, an assignment in initialize(), and an is-method both in this interface and in
		 * IndustryTypeLookup_Gen, whose checks read these fields.
		 */
		public IndustryTypeLookup SMALL_CHAKKTI_OIL_MILL;
		public IndustryTypeLookup MOBILE_TOWER;
		public IndustryTypeLookup SHOWROOM;
		public IndustryTypeLookup SHOPPING_MALL;
		public IndustryTypeLookup HEALTH_AND_FITNESS_GYM;
		public IndustryTypeLookup LEATHER_INDUSTRY_TANNERY;
		public IndustryTypeLookup HOTEL_AND_RESTAURANT;
		public IndustryTypeLookup FLOUR_MILL;
		public IndustryTypeLookup MILL;
		public IndustryTypeLookup PVT_CLINIC_HOSPITAL_AND_DIAGNOSTIC_CENTRE;
		public IndustryTypeLookup CHEMICAL_AND_FERTILIZER_FACTORY;
		public IndustryTypeLookup FOOD_AND_BEVERAGES;
		public IndustryTypeLookup STONE_INDUSTRY_CRUSHER;
		public IndustryTypeLookup GAS_PLANT;
		public IndustryTypeLookup PUBLIC_UTILITIES;
		public IndustryTypeLookup WATER_PUMP_NAGAR_PALIKA_PUMP_TANKI;
		public IndustryTypeLookup PETROL_PUMP_AND_TOLL_PLAZA;
		public IndustryTypeLookup POWER;
		public IndustryTypeLookup SMALL_SCALE_INDUSTRIES_AND_FACTORY;
		public IndustryTypeLookup SCHOOL_AND_COLLAGE;
		public IndustryTypeLookup RESIDENCY_APARTMENT_HOUSE_HOME;
		public IndustryTypeLookup GOVT_TRANSPORT_RELATED;
		public IndustryTypeLookup I_T_INDUSTRY_AND_CALL_CENTRE;
		public IndustryTypeLookup ICE_AND_COLD_STORAGE;
		public IndustryTypeLookup CEMENT_AND_CERAMIC_FACTORY;
		public IndustryTypeLookup PLASTIC_INDUSTRY;
		public IndustryTypeLookup FURNANCE_RPLLING_MILL;
	
		/**
		 * Resolves each constant from its code through LookupHelper. Every code is four characters
		 * wide. Two-digit codes such as "IN14" fill the width exactly, and single-digit codes
		 * carry one trailing space, as in "IN6 ". The string goes to getLookupInstance unchanged
		 * as the key, so trimming or dropping the space changes the code that is looked up.
		 */
		public void initialize() {
			// The 27 assignments cover IN1 through IN27, each code exactly once. A repeated code
			// would make two constants and their two is-methods test against the same value.
			SMALL_CHAKKTI_OIL_MILL = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN14");
			MOBILE_TOWER = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN13");
			SHOWROOM = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN16");
			SHOPPING_MALL = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN15");
			HEALTH_AND_FITNESS_GYM = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN10");
			LEATHER_INDUSTRY_TANNERY = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN12");
			HOTEL_AND_RESTAURANT = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN11");
			// "IN6 " keeps its trailing space to match the four-character width of codes like
			// "IN14"; "IN6" without it would be a different key.
			FLOUR_MILL = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN6 ");
			MILL = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN4 ");
			PVT_CLINIC_HOSPITAL_AND_DIAGNOSTIC_CENTRE = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN18");
			CHEMICAL_AND_FERTILIZER_FACTORY = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN17");
			FOOD_AND_BEVERAGES = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN19");
			STONE_INDUSTRY_CRUSHER = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN8 ");
			GAS_PLANT = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN2 ");
			PUBLIC_UTILITIES = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN25");
			WATER_PUMP_NAGAR_PALIKA_PUMP_TANKI = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN24");
			PETROL_PUMP_AND_TOLL_PLAZA = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN27");
			POWER = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN26");
			SMALL_SCALE_INDUSTRIES_AND_FACTORY = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN21");
			SCHOOL_AND_COLLAGE = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN20");
			RESIDENCY_APARTMENT_HOUSE_HOME = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN23");
			GOVT_TRANSPORT_RELATED = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN22");
			I_T_INDUSTRY_AND_CALL_CENTRE = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN5 ");
			ICE_AND_COLD_STORAGE = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN3 ");
			CEMENT_AND_CERAMIC_FACTORY = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN9 ");
			PLASTIC_INDUSTRY = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN7 ");
			FURNANCE_RPLLING_MILL = LookupHelper.getLookupInstance(IndustryTypeLookup.class, "IN1 ");
		}
	}

	/**
	 * Interface fields are implicitly static and final, so every caller shares this one Constants
	 * object. Only the reference is final. Its fields stay null until initialize() is called on
	 * it.
	 */
	public final static Constants constants = new Constants();

	/**
	 * Utility method to determine if this instance is equal to the
	 * SMALL_CHAKKTI_OIL_MILL lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isSmallChakktiOilMill();

	/**
	 * Utility method to determine if this instance is equal to the
	 * MOBILE_TOWER lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isMobileTower();

	/**
	 * Utility method to determine if this instance is equal to the SHOWROOM
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isShowroom();

	/**
	 * Utility method to determine if this instance is equal to the
	 * SHOPPING_MALL lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isShoppingMall();

	/**
	 * Utility method to determine if this instance is equal to the
	 * HEALTH_AND_FITNESS_GYM lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isHealthAndFitnessGym();

	/**
	 * Utility method to determine if this instance is equal to the
	 * LEATHER_INDUSTRY_TANNERY lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isLeatherIndustryTannery();

	/**
	 * Utility method to determine if this instance is equal to the
	 * HOTEL_AND_RESTAURANT lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isHotelAndRestaurant();

	/**
	 * Utility method to determine if this instance is equal to the
	 * FLOUR_MILL lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isFlourMill();

	/**
	 * Utility method to determine if this instance is equal to the MILL
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isMill();

	/**
	 * Utility method to determine if this instance is equal to the
	 * PVT_CLINIC_HOSPITAL_AND_DIAGNOSTIC_CENTRE lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isPvtClinicHospitalAndDiagnosticCentre();

	/**
	 * Utility method to determine if this instance is equal to the
	 * CHEMICAL_AND_FERTILIZER_FACTORY lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isChemicalAndFertilizerFactory();

	/**
	 * Utility method to determine if this instance is equal to the
	 * FOOD_AND_BEVERAGES lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isFoodAndBeverages();

	/**
	 * Utility method to determine if this instance is equal to the
	 * STONE_INDUSTRY_CRUSHER lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isStoneIndustryCrusher();

	/**
	 * Utility method to determine if this instance is equal to the GAS_PLANT
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isGasPlant();

	/**
	 * Utility method to determine if this instance is equal to the
	 * PUBLIC_UTILITIES lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isPublicUtilities();

	/**
	 * Utility method to determine if this instance is equal to the
	 * WATER_PUMP_NAGAR_PALIKA_PUMP_TANKI lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isWaterPumpNagarPalikaPumpTanki();

	/**
	 * Utility method to determine if this instance is equal to the
	 * PETROL_PUMP_AND_TOLL_PLAZA lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isPetrolPumpAndTollPlaza();

	/**
	 * Utility method to determine if this instance is equal to the POWER
	 * lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isPower();

	/**
	 * Utility method to determine if this instance is equal to the
	 * SMALL_SCALE_INDUSTRIES_AND_FACTORY lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isSmallScaleIndustriesAndFactory();

	/**
	 * Utility method to determine if this instance is equal to the
	 * SCHOOL_AND_COLLAGE lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isSchoolAndCollage();

	/**
	 * Utility method to determine if this instance is equal to the
	 * RESIDENCY_APARTMENT_HOUSE_HOME lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isResidencyApartmentHouseHome();

	/**
	 * Utility method to determine if this instance is equal to the
	 * GOVT_TRANSPORT_RELATED lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isGovtTransportRelated();

	/**
	 * Utility method to determine if this instance is equal to the
	 * I_T_INDUSTRY_AND_CALL_CENTRE lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isITIndustryAndCallCentre();

	/**
	 * Utility method to determine if this instance is equal to the
	 * ICE_AND_COLD_STORAGE lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isIceAndColdStorage();

	/**
	 * Utility method to determine if this instance is equal to the
	 * CEMENT_AND_CERAMIC_FACTORY lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isCementAndCeramicFactory();

	/**
	 * Utility method to determine if this instance is equal to the
	 * PLASTIC_INDUSTRY lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isPlasticIndustry();

	/**
	 * Utility method to determine if this instance is equal to the
	 * FURNANCE_RPLLING_MILL lookup constant.
	 * 
	 * @return <code>true</code> if matched, <code>false</code> if not. */
	public boolean isFurnanceRpllingMill();
}
