/*
 * Stand-in for the host framework: a premise alternate address (CI_PREM_ALT_ADDR), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PremiseAlternateAddress extends CompositeKeyedBusinessEntity<PremiseAlternateAddress> {

	public static final EntityProperties properties = new EntityProperties();

	public PremiseAlternateAddress_Id getId();

	public String getAddress1();

	public String getAddress2();

	public String getAddress3();

	public String getAddress4();

	public String getCity();

	public String getCounty();

	public String getPostal();

	public PremiseAlternateAddress_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PremiseAlternateAddress> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PremiseAlternateAddress> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Premise> premise = new ManyToOnePropertyValue<Premise>(this, "premise", "CI_PREM_ALT_ADDR", Premise.class, "PREM_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PREM_ALT_ADDR", "SEQ_NUM", true, 15, 0));

		public final StringProperty address1 = new StringProperty(new SinglePropertyStaticMetadata(this, "address1", "CI_PREM_ALT_ADDR", "ADDRESS1", false, 4000, 0));

		public final StringProperty address2 = new StringProperty(new SinglePropertyStaticMetadata(this, "address2", "CI_PREM_ALT_ADDR", "ADDRESS2", false, 4000, 0));

		public final StringProperty address3 = new StringProperty(new SinglePropertyStaticMetadata(this, "address3", "CI_PREM_ALT_ADDR", "ADDRESS3", false, 4000, 0));

		public final StringProperty address4 = new StringProperty(new SinglePropertyStaticMetadata(this, "address4", "CI_PREM_ALT_ADDR", "ADDRESS4", false, 4000, 0));

		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", "CI_PREM_ALT_ADDR", "CITY", false, 4000, 0));

		public final StringProperty county = new StringProperty(new SinglePropertyStaticMetadata(this, "county", "CI_PREM_ALT_ADDR", "COUNTY", false, 4000, 0));

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_PREM_ALT_ADDR", "POSTAL", false, 4000, 0));

		public final IdProperty<PremiseAlternateAddress> id = new IdProperty<PremiseAlternateAddress>(this, "CI_PREM_ALT_ADDR", "CI_PREM_ALT_ADDR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PREM_ALT_ADDR");
	}
}
