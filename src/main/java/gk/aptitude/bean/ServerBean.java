package gk.aptitude.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An article with its PDF file name and the link options of government job posts.
 */
public class ServerBean extends ServerBeanArticle {
    private String pdf;
    @SerializedName("option_a")
    private String optionA;
    @SerializedName("option_b")
    private String optionB;
    @SerializedName("option_c")
    private String optionC;

    public String getPdf() {
        return pdf;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }
}
