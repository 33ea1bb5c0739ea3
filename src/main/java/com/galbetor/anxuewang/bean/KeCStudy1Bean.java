/*
 * Holds a course-level record with progress and last-studied values, plus a catalogs list that
 * nests four class levels deep. The levels are CatalogsBean, its ChildrenBeanX list, their
 * ChildrenBean list, and finally an untyped List<?> under each ChildrenBean. Each catalog level
 * also has its own primitive isCheck flag and a WareProgressBean reference alongside its scalar
 * fields. Several fields change type from level to level, and most ids, counts and indexes are
 * Strings. Nothing is computed; each accessor touches one field.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

public class KeCStudy1Bean
{

    private String name;
    /**
     * courseProgress is a double while the top-level wareProgress is a float, so comparing the two
     * mixes precisions; the float is widened to double first.
     */
    private double courseProgress;
    private String lastStudyWare;
    /**
     * lastStudyCatalogId is a String; if it is compared with a catalog id, which is also a String,
     * use equals, since == compares references.
     */
    private String lastStudyCatalogId;
    private float wareProgress;
    /**
     * lastSeconds and lastIndex are Strings, so a caller needing numbers must parse them;
     * Integer.parseInt on null or non-numeric text throws NumberFormatException at that point, not
     * inside this bean.
     */
    private String lastSeconds;
    private String lastIndex;
    /**
     * hasComplete is text rather than a boolean, so testing it means comparing strings; with a
     * null value, hasComplete.equals(x) throws while x.equals(hasComplete) returns false.
     */
    private String hasComplete;

    public String getLeaveWare()
    {
        return leaveWare;
    }

    public void setLeaveWare(String leaveWare)
    {
        this.leaveWare = leaveWare;
    }

    /**
     * Two fields share this line; catalogs stays null until setCatalogs runs, so iterating
     * getCatalogs() before then throws NullPointerException.
     */
    private String leaveWare;    private List<CatalogsBean> catalogs;

    public String getLastStudyCatalogId()
    {
        return lastStudyCatalogId;
    }

    public void setLastStudyCatalogId(String lastStudyCatalogId)
    {
        this.lastStudyCatalogId = lastStudyCatalogId;
    }


    public float getWareProgress()
    {
        return wareProgress;
    }

    /**
     * Accepts any float, including negative values or NaN; no range is enforced, so callers must
     * bound it themselves if they need one.
     */
    public void setWareProgress(float wareProgress)
    {
        this.wareProgress = wareProgress;
    }


    public String getLastSeconds()
    {
        return lastSeconds;
    }

    public void setLastSeconds(String lastSeconds)
    {
        this.lastSeconds = lastSeconds;
    }

    public String getLastIndex()
    {
        return lastIndex;
    }

    public void setLastIndex(String lastIndex)
    {
        this.lastIndex = lastIndex;
    }

    public String getHasComplete()
    {
        return hasComplete;
    }

    public void setHasComplete(String hasComplete)
    {
        this.hasComplete = hasComplete;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public double getCourseProgress()
    {
        return courseProgress;
    }

    public void setCourseProgress(double courseProgress)
    {
        this.courseProgress = courseProgress;
    }

    public String getLastStudyWare()
    {
        return lastStudyWare;
    }

    public void setLastStudyWare(String lastStudyWare)
    {
        this.lastStudyWare = lastStudyWare;
    }

    public List<CatalogsBean> getCatalogs()
    {
        return catalogs;
    }

    public void setCatalogs(List<CatalogsBean> catalogs)
    {
        this.catalogs = catalogs;
    }

    /**
     * Top catalog level; its wareProgress is a WareProgressBean object rather than the float used
     * at the top of the record, so the two progress fields cannot be read the same way.
     */
    public static class CatalogsBean
    {
        /**
         * wareCount is a String here, while KeCDetailV2Bean stores the same-named field as an int,
         * so values copied between the two need converting.
         */
        private String wareCount;
        private String wareType;
        /**
         * id and pid are Strings at every catalog level here, whereas KeCDetailV2Bean uses int for
         * them; compare them with equals, because == checks reference identity.
         */
        private String id;
        private String name;
        private String pid;
        private String catalogIndex;
        /**
         * courseId is typed Object at each catalog level, so a caller must check its runtime type
         * before casting it.
         */
        private Object courseId;
        private String wareId;
        private String catalogType;
        /**
         * avTime is an int at all three catalog levels, so unlike the String counts it needs no
         * parsing, but an unset value reads as 0.
         */
        private int avTime;
        /**
         * studyHour is an int here but a String in ChildrenBeanX and ChildrenBean, so code that
         * reads it across levels needs a separate path or a parse for the lower two.
         */
        private int studyHour;
        private String sectionCount;
        /**
         * Primitive flag that starts false for every new instance and changes only through
         * setCheck; each level keeps its own flag, and setting one does not touch its children.
         */
        private boolean isCheck;
        private WareProgressBean wareProgress;

        /**
         * The accessors follow the boolean pattern for a property called check: isCheck() reads it
         * and setCheck(boolean) writes it.
         */
        public boolean isCheck()
        {
            return isCheck;
        }

        public void setCheck(boolean check)
        {
            isCheck = check;
        }

        /**
         * Declared after the isCheck accessors but part of the same object; it is null until
         * setChildren runs, and getChildren returns the stored list itself.
         */
        private List<ChildrenBeanX> children;

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getPid()
        {
            return pid;
        }

        public void setPid(String pid)
        {
            this.pid = pid;
        }

        public String getCatalogIndex()
        {
            return catalogIndex;
        }

        public void setCatalogIndex(String catalogIndex)
        {
            this.catalogIndex = catalogIndex;
        }

        public Object getCourseId()
        {
            return courseId;
        }

        public void setCourseId(Object courseId)
        {
            this.courseId = courseId;
        }

        public String getWareId()
        {
            return wareId;
        }

        public void setWareId(String wareId)
        {
            this.wareId = wareId;
        }

        public String getCatalogType()
        {
            return catalogType;
        }

        public void setCatalogType(String catalogType)
        {
            this.catalogType = catalogType;
        }


        public String getWareType()
        {
            return wareType;
        }

        public void setWareType(String wareType)
        {
            this.wareType = wareType;
        }

        public String getWareCount()
        {
            return wareCount;
        }

        public void setWareCount(String wareCount)
        {
            this.wareCount = wareCount;
        }

        public int getAvTime()
        {
            return avTime;
        }

        public void setAvTime(int avTime)
        {
            this.avTime = avTime;
        }

        public WareProgressBean getWareProgress()
        {
            return wareProgress;
        }

        /**
         * Stores the given WareProgressBean reference as is, including null, so getWareProgress()
         * on a node can return null and callers must check before reading from it.
         */
        public void setWareProgress(WareProgressBean wareProgress)
        {
            this.wareProgress = wareProgress;
        }

        public int getStudyHour()
        {
            return studyHour;
        }

        public void setStudyHour(int studyHour)
        {
            this.studyHour = studyHour;
        }

        public String getSectionCount()
        {
            return sectionCount;
        }

        public void setSectionCount(String sectionCount)
        {
            this.sectionCount = sectionCount;
        }

        public List<ChildrenBeanX> getChildren()
        {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children)
        {
            this.children = children;
        }



        /**
         * Second catalog level, with the same fields as CatalogsBean except that studyHour is a
         * String; its children are ChildrenBean.
         */
        public static class ChildrenBeanX
        {

            private String wareCount;
            private String wareType;
            private String id;
            private String name;
            private String pid;
            private String catalogIndex;
            private Object courseId;
            private String wareId;
            private String catalogType;
            private int avTime;
            /**
             * String here, unlike the int studyHour one level up, so parsing it can fail on null
             * or non-numeric text.
             */
            private String studyHour;
            private String sectionCount;
            private WareProgressBean wareProgress;
            private boolean isCheck;

            public boolean isCheck()
            {
                return isCheck;
            }

            public void setCheck(boolean check)
            {
                isCheck = check;
            }

            /**
             * Holds the third level; the getter returns this same list, so edits made through it
             * change this node's children directly.
             */
            private List<ChildrenBean> children;

            public String getId()
            {
                return id;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public String getPid()
            {
                return pid;
            }

            public void setPid(String pid)
            {
                this.pid = pid;
            }

            public String getCatalogIndex()
            {
                return catalogIndex;
            }

            public void setCatalogIndex(String catalogIndex)
            {
                this.catalogIndex = catalogIndex;
            }

            public Object getCourseId()
            {
                return courseId;
            }

            public void setCourseId(Object courseId)
            {
                this.courseId = courseId;
            }

            public String getWareId()
            {
                return wareId;
            }

            public void setWareId(String wareId)
            {
                this.wareId = wareId;
            }

            public WareProgressBean getWareProgress()
            {
                return wareProgress;
            }

            public void setWareProgress(WareProgressBean wareProgress)
            {
                this.wareProgress = wareProgress;
            }

            public String getCatalogType()
            {
                return catalogType;
            }

            public void setCatalogType(String catalogType)
            {
                this.catalogType = catalogType;
            }

            public String getWareType()
            {
                return wareType;
            }

            public void setWareType(String wareType)
            {
                this.wareType = wareType;
            }

            public String getWareCount()
            {
                return wareCount;
            }

            public void setWareCount(String wareCount)
            {
                this.wareCount = wareCount;
            }

            public int getAvTime()
            {
                return avTime;
            }

            public void setAvTime(int avTime)
            {
                this.avTime = avTime;
            }

            public String getStudyHour()
            {
                return studyHour;
            }

            public void setStudyHour(String studyHour)
            {
                this.studyHour = studyHour;
            }

            public String getSectionCount()
            {
                return sectionCount;
            }

            public void setSectionCount(String sectionCount)
            {
                this.sectionCount = sectionCount;
            }

            public List<ChildrenBean> getChildren()
            {
                return children;
            }

            public void setChildren(List<ChildrenBean> children)
            {
                this.children = children;
            }

            /**
             * Third catalog level, with the same String-typed fields as ChildrenBeanX, its own
             * isCheck flag and WareProgressBean, and one more children list whose element type is
             * not fixed.
             */
            public static class ChildrenBean
            {

                private String wareCount;
                private String wareType;
                private String id;
                private String name;
                private String pid;
                private String catalogIndex;
                private Object courseId;
                private String wareId;
                private String catalogType;
                private int avTime;
                private String studyHour;
                private String sectionCount;
                private boolean isCheck;
                private WareProgressBean wareProgress;

                public boolean isCheck()
                {
                    return isCheck;
                }

                public void setCheck(boolean check)
                {
                    isCheck = check;
                }

                /**
                 * List<?> accepts any list when set, but callers can read its elements only as
                 * Object and can add nothing but null, so using the entries needs casts.
                 */
                private List<?> children;

                public String getId()
                {
                    return id;
                }

                public void setId(String id)
                {
                    this.id = id;
                }

                public String getName()
                {
                    return name;
                }

                public void setName(String name)
                {
                    this.name = name;
                }

                public String getPid()
                {
                    return pid;
                }

                public void setPid(String pid)
                {
                    this.pid = pid;
                }

                public String getCatalogIndex()
                {
                    return catalogIndex;
                }

                public void setCatalogIndex(String catalogIndex)
                {
                    this.catalogIndex = catalogIndex;
                }

                public Object getCourseId()
                {
                    return courseId;
                }

                public void setCourseId(Object courseId)
                {
                    this.courseId = courseId;
                }

                public String getWareId()
                {
                    return wareId;
                }

                public void setWareId(String wareId)
                {
                    this.wareId = wareId;
                }

                public WareProgressBean getWareProgress()
                {
                    return wareProgress;
                }

                public void setWareProgress(WareProgressBean wareProgress)
                {
                    this.wareProgress = wareProgress;
                }

                public String getCatalogType()
                {
                    return catalogType;
                }

                public void setCatalogType(String catalogType)
                {
                    this.catalogType = catalogType;
                }

                public String getWareType()
                {
                    return wareType;
                }

                public void setWareType(String wareType)
                {
                    this.wareType = wareType;
                }

                public String getWareCount()
                {
                    return wareCount;
                }

                public void setWareCount(String wareCount)
                {
                    this.wareCount = wareCount;
                }

                public int getAvTime()
                {
                    return avTime;
                }

                public void setAvTime(int avTime)
                {
                    this.avTime = avTime;
                }

                public String getStudyHour()
                {
                    return studyHour;
                }

                public void setStudyHour(String studyHour)
                {
                    this.studyHour = studyHour;
                }

                public String getSectionCount()
                {
                    return sectionCount;
                }

                public void setSectionCount(String sectionCount)
                {
                    this.sectionCount = sectionCount;
                }

                public List<?> getChildren()
                {
                    return children;
                }

                /**
                 * Any list type can be passed in, since the parameter is List<?>; the bean keeps
                 * that exact list.
                 */
                public void setChildren(List<?> children)
                {
                    this.children = children;
                }
            }

        }
    }
}
