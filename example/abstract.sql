REM INSERTING into table_export
Insert into "table_export" (CODE_A,ABSTRACT) values (101,'The results are more robust than what the earlier model predicted around the coast.');
Insert into "table_export" (CODE_A,ABSTRACT) values (102,'We asked if she would come with her sister.
When it rained, we stayed at home
and read her notes.');
Insert into "table_export" (CODE_A,ABSTRACT) values (103,'Quick study of lions.');
Insert into "table_export" (CODE_A,ABSTRACT) values (104,'It''s a model that is not fitted with data.');
