/*
 * Key holder for GisPreScNoBookNo_POJO. It stores serviceConnNo and bookno with the same 10 and 50
 * character limits, and the same upper-casing, as GisPreScNoBookNo_Id. Its setters are protected
 * and call the three-argument validateAndFormatStringComponent, so values come from code in the
 * same package or from a subclass, not from a constructor.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class GisPreScNoBookNo_POJO_Id extends HibernatePOJOCompositeId {

    private String _serviceConnNo;
    private String _bookno;

       
       /**
        * Leaves both components null until the protected setters run.
        */
       public GisPreScNoBookNo_POJO_Id() {
       }
       

    public String getServiceConnNo() {
        return _serviceConnNo;
    }

    protected void setServiceConnNo(String value) {
        _serviceConnNo = validateAndFormatStringComponent("SCNO                          ", value, 10);
        // A formatted value such as "ab12" is stored as "AB12"; a null result stays null.
        _serviceConnNo = (_serviceConnNo == null) ? null : _serviceConnNo.toUpperCase();
    }
    
    public String getBookno() {
        return _bookno;
    }

    protected void setBookno(String value) {
        _bookno = validateAndFormatStringComponent("BOOKNO                        ", value, 50);
        _bookno = (_bookno == null) ? null : _bookno.toUpperCase();
    }
    
    @Override
    public String getEntityName() {
        return "gisPreScNoBookNo";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[0];
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"serviceConnNo", "bookno"};
    }

}
