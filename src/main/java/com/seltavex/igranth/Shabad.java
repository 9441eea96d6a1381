/*
 * Holds one shabad and its lines as serializable data objects, with Lombok generating most
 * getters, setters and the no-argument constructor. The nested Tuk type carries one line's text,
 * translations and location. Several Tuk getters turn a null field into an empty string, so
 * callers can append the value directly. The source is stored as a raw string and converted to a
 * ShabadSource value only when it is read. The hand-written setters return the instance, so calls
 * such as setTitleTuks(...) can be chained.
 */
package com.seltavex.igranth;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class Shabad implements Serializable{

    /**
     * Lines shown as the shabad's heading, kept apart from the body lines in tuks.
     */
    private List<Tuk> titleTuks;

    private int msid;
    private long searchedTukId;

    private int proseKabitIndex;
    private String baniProse;
    private int pauriNo;
    private int vaarNo;

    private String shabadNumber;
    private int page;
    private int shabadId;

    private boolean favorite;

    private String raagGurmukhi;
    private String raagEnglish;
    private String writerGurmukhi;
    private String writerEnglish;

    private List<Tuk> tuks;

    private String shabadSource;

    public Shabad(String raagGurmukhi, String raagEnglish, String writerGurmukhi, String writerEnglish) {
        this.raagGurmukhi = raagGurmukhi;
        this.raagEnglish = raagEnglish;
        this.writerGurmukhi = writerGurmukhi;
        this.writerEnglish = writerEnglish;
    }

    public Shabad(String raagGurmukhi, String raagEnglish, String writerGurmukhi, String writerEnglish, List<Tuk> tuks) {
        this.raagGurmukhi = raagGurmukhi;
        this.raagEnglish = raagEnglish;
        this.writerGurmukhi = writerGurmukhi;
        this.writerEnglish = writerEnglish;
        this.tuks = tuks;
    }

    /**
     * Written by hand so it returns this for chaining; because a method of this name exists,
     * Lombok does not generate its own setter for titleTuks.
     */
    public Shabad setTitleTuks(List<Tuk> titleTuks) {
        this.titleTuks = titleTuks;
        return this;
    }

   @Setter
    @Getter
    public static class Tuk implements Serializable {

            /**
             * Lombok derives isTitleTuk() from this boolean name, while the setTitleTuk below
             * takes the place of the generated setter and returns the Tuk.
             */
            private boolean isTitleTuk;
            private boolean isSubtitleTuk;
        
       public Tuk setTitleTuk(boolean titleTuk) {
           this.isTitleTuk = titleTuk;
           return this;
       }

       public Tuk setSubtitleTuk(boolean subtitleTuk) {
           this.isSubtitleTuk = subtitleTuk;
           return this;
       }
       
       private String source;

        private Long tukId;

        /**
         * Returns "" instead of null so display code can concatenate the value without a check;
         * getShabadArth, getBhavArth and getTransliteration keep the same rule, while
         * getPunjabiTrans returns the raw value.
         */
        public String getEnglishTrans() {
            return englishTrans == null ? "" : englishTrans;
        }

        private String gurmukhi;
            private String englishTrans;

        public String getPunjabiTrans() {
            return punjabiTrans;
        }

        public void setPunjabiTrans(String punjabiTrans) {
            this.punjabiTrans = punjabiTrans;
        }

        private String punjabiTrans;
            private String bhavArth;
            private String transliteration;

        public String getShabadArth() {
            return shabadArth == null ? "" : shabadArth;
        }

        public void setShabadArth(String shabadArth) {
            this.shabadArth = shabadArth;
        }

        private String shabadArth;
            private int shabadId;
            private int msId;
            private String author;
            private int ang;
            private String raag;

            /**
             * The sttkTeka argument is stored in shabadArth and raagWithin in raag; source and
             * both title flags keep their defaults.
             */
            public Tuk(Long id,
                       int shabadId,
                       String gurmukhi,
                       String englishTrans,
                       String punjabiTrans,
                       String bhavArth,
                       String transliteration,
                       String sttkTeka,
                       int msId,
                       String author,
                       String raagWithin,
                       int ang) {
                this.tukId = id;
                this.gurmukhi = gurmukhi;
                this.englishTrans = englishTrans;
                this.punjabiTrans = punjabiTrans;
                this.bhavArth = bhavArth;
                this.transliteration = transliteration;
                this.shabadArth = sttkTeka;
                this.shabadId = shabadId;
                this.msId = msId;
                this.author = author;
                this.ang = ang;
                this.raag = raagWithin;
            }

        public String getBhavArth() {
            return bhavArth == null ? "" : bhavArth;
        }

        public String getTransliteration() {
            return transliteration == null ? "" : transliteration;
        }
    }

    /**
     * Replaces the Lombok getter for the String field, so readers get the enum while the generated
     * setter still takes the raw string; any unrecognised string maps to SGGS.
     */
    public ShabadSource getShabadSource() {
        return ShabadSource.get(shabadSource);
    }
}
