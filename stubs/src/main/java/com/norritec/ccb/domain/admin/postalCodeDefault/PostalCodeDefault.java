/*
 * Stand-in for the host framework: a postal code default (CI_POSTAL_DFLT), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.postalCodeDefault;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public interface PostalCodeDefault extends CompositeKeyedBusinessEntity<PostalCodeDefault> {

	public static final EntityProperties properties = new EntityProperties();

	public PostalCodeDefault_Id getId();

	public String getCity();

	public CisDivision_Id getDivisionId();

	public String getState();

	public String getToPostalCode();

	public PostalCodeDefault_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PostalCodeDefault> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PostalCodeDefault> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Country> country = new ManyToOnePropertyValue<Country>(this, "country", "CI_POSTAL_DFLT", Country.class, "COUNTRY");

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_POSTAL_DFLT", "POSTAL", true, 30, 0));

		public final ManyToOnePropertyValue<CisDivision> divisionId = new ManyToOnePropertyValue<CisDivision>(this, "divisionId", "CI_POSTAL_DFLT", CisDivision.class, "CIS_DIVISION");

		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", "CI_POSTAL_DFLT", "CITY", false, 4000, 0));

		public final StringProperty state = new StringProperty(new SinglePropertyStaticMetadata(this, "state", "CI_POSTAL_DFLT", "STATE", false, 4000, 0));

		public final StringProperty toPostalCode = new StringProperty(new SinglePropertyStaticMetadata(this, "toPostalCode", "CI_POSTAL_DFLT", "TO_POSTAL_CODE", false, 4000, 0));

		public final IdProperty<PostalCodeDefault> id = new IdProperty<PostalCodeDefault>(this, "CI_POSTAL_DFLT", "CI_POSTAL_DFLT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_POSTAL_DFLT");
	}
}
