package skm.nms.oem;

public class NatureVersion implements OEMConstants {

    @Override
    public String getSite() {
        return "";
    }

    @Override
    public String getCopyRight() {
        return "Copyright 2017. All rights reserved";
    }

}
