/*
 * Checks a component's lookup value against each load-band constant by calling equals on
 * getLookup(), and gives the field name for this lookup. The returned name, LDAP_OPT_TYP_FLG, is
 * unrelated in spelling to the type name, so it is this string, not the type name, that identifies
 * the field.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LoadTypeFlagLookup_Gen extends AbstractComponentLookup<LoadTypeFlagLookup> {

    public String fieldName() {
        return "LDAP_OPT_TYP_FLG              ";
    }

    public boolean isCommLoadBand() {
        return getLookup().equals(LoadTypeFlagLookup.constants.COMM_LOAD_BAND);
    }

    public boolean isGovLoadBand() {
        return getLookup().equals(LoadTypeFlagLookup.constants.GOV_LOAD_BAND);
    }

    public boolean isAgricalLaodBand() {
        return getLookup().equals(LoadTypeFlagLookup.constants.AGRICAL_LAOD_BAND);
    }

    public boolean isIndustLoadBand() {
        return getLookup().equals(LoadTypeFlagLookup.constants.INDUST_LOAD_BAND);
    }

    public boolean isResidLoadBand() {
        return getLookup().equals(LoadTypeFlagLookup.constants.RESID_LOAD_BAND);
    }
}
